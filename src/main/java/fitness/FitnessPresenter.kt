/*
 * Presenter for the health-connection screen: attaching a FitnessView logs ConnectHealthEvent, and
 * the other methods turn user actions into analytics events, a stored preference or calls on the
 * view.
 */
package fitness

import javax.inject.Inject

import android.app.Activity
import app.generated.ResourceIds
import app.mvp.BasePresenter
import app.progress.RatingPrompt
import network.PreferencesWrapper

class FitnessPresenter @Inject constructor(
    private val fitSynchronizer: RatingPrompt,
    private val preferences: PreferencesWrapper
) : BasePresenter<FitnessView>() {

    override fun attachView(view: FitnessView) {
        super.attachView(view)
        logEvent(ConnectHealthEvent)
    }

    fun selectCategory(category: FitnessCategory?) {
        // Does nothing when no view is attached; a null category and ALL both fall through to
        // resourceIdSmallA.
        view?.let {
            val resource = when (category) {
                FitnessCategory.TRAININGS -> ResourceIds.resourceIdSmallC
                FitnessCategory.MINDFULNESS -> ResourceIds.resourceIdSmallB
                else -> ResourceIds.resourceIdSmallA
            }

            it.showCategory(resource)
        }
    }

    fun onCancel() {
        logEvent(HealthCancelEvent)
        view?.dismiss()
    }

    fun onPermissionRequested(activity: Activity) {
        logEvent(HealthPermissionEvent)
        fitSynchronizer.dismiss(activity)
    }

    fun onSyncActivated() {
        // Stored before the view is told, so the flag is written even when no view is attached.
        preferences.putBoolean("pref_fit_sync_activated_at_least_once", true)
        view?.showActivated()
    }

    fun onPermissionDenied() {
        view?.showPermissionError()
    }
}
