/*
 * Drives the profile screen's view: it loads the profile, shows the header data, tracks unread
 * notifications and manages the health-sync toggle. onStart loads the profile through
 * ProfileViewModel on the main thread and hands results to the abstract onProfileUpdated. It also
 * logs ProfileScreenEvent and refreshes the sync switch from RatingPrompt.canShow and the unread
 * count from preferences. toggleSync flips between disableSync and enableSync based on that same
 * canShow value. Subclasses keep the latest profile through setProfile, and refreshSyncSummary and
 * onSyncSuccess read it from there.
 */
package profileevents

import app.dynamiclink.DynamicLinkParams
import app.info.BuildVariant
import app.mvp.BasePresenter
import app.progress.RatingPrompt
import app.routing.HostManager
import dashboard2.ProfileViewModel
import fitness.HealthPermissionEvent
import health.model.ProfileData
import logging.Logger
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.exception.GoogleFitException
import dashboard.DashboardView
import network.PreferencesWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

abstract class ProfileSyncPresenter constructor(
    private val profileInteractor: ProfileViewModel,
    private val fitSynchronizer: RatingPrompt,
    private val preferences: PreferencesWrapper,
    private val hostManager: HostManager,
    private val remoteConfigProvider: DynamicLinkParams
) : BasePresenter<DashboardView>() {

    protected fun getHostManager(): HostManager {
        return hostManager
    }

    protected fun getPreferences(): PreferencesWrapper {
        return preferences
    }

    protected fun getFitSynchronizer(): RatingPrompt {
        return fitSynchronizer
    }

    abstract fun onProfileUpdated(profile: ProfileData)

    protected fun setProfile(profile: ProfileData?) {
        this.profile = profile
    }

    //region events

    private var profile: ProfileData? = null

    private fun showAchievements() {
        logEvent(ProfileScreenEvent)
    }
    //endregion

    //region sync view

    private fun handleSyncStatus() {
        // Non-release builds show the sync view and release builds hide it.
        if (!BuildVariant.isRelease()) {
            view?.showSyncView()
        } else {
            view?.hideSyncView()
        }
    }

    protected fun showProfileData(profile: ProfileData) {
        // A missing name becomes an empty string, while the three counters are passed through as
        // they are, including null.
        view?.showHeader(
            profile.name ?: "",
            profile.currentStreak,
            profile.longestStreak,
            profile.trainingsDone
        )
    }

    open fun onSyncFailed(resultCode: Int) {
        Logger.log(GoogleFitException("Fit synchronisation failed with code: $resultCode"))

        // The switch is turned off and a generic error is shown whatever result code came back.
        view?.setSyncState(false)
        view?.showErrorResId(R.string.error_unknown)
    }

    open fun markSyncPromptShown() {
        val preferences = getPreferences()
        preferences.putBoolean(
            "pref_fit_sync_prompt_shown",
            true
        )
    }
    //endregion

    //region api
    private fun updateUnreadCount() {
        // Defaults to 0 when the count has never been stored.
        view?.setUnreadCount(
            getPreferences().getInt(
                "pref-notificaiton-unread-count",
                0
            )
        )
    }

    open fun sendSupportEmail(rateText: String?) {
        val email = getPreferences().getString("pref_user_email", "")
        view?.showEmailComposer(email, rateText)
    }
    //endregion

    //region refresh
    open fun refreshSyncSummary() {
        val p = profile
        // Passes null when no profile has been stored yet, whereas onSyncSuccess passes an empty
        // string in that case.
        view?.showAvatarUrl(p?.email)
    }
    //endregion

    //region actions
    open fun retryProfileLoad() {
        // The loading state is cleared before the new request starts, so the header is hidden
        // again for the retry.
        view?.clearLoading()

        loadProfile()
    }

    open fun onStart() {
        loadProfile()
        showAchievements()

        refreshSyncState()
        updateUnreadCount()
    }

    open fun onSyncSuccess() {
        val p = profile

        view?.showAvatarUrl(p?.email ?: "")
        logEvent(SettingsTapEvent)
    }

    open fun onSyncRequested() {
        handleSyncStatus()
    }
    //endregion

    //region toggle sync

    private fun refreshSyncState() {
        // All toggle steps do nothing when there is no view or no base activity.
        view?.baseActivity?.let { activity ->
            view?.setSyncState(getFitSynchronizer().canShow(activity))
        }
    }

    private fun disableSync() {
        view?.baseActivity?.let { activity ->
            view?.setSyncState(false)
            getFitSynchronizer().show(activity)
        }
    }

    private fun enableSync() {
        view?.baseActivity?.let { activity ->
            view?.setSyncState(true)

            // After the first activation only a permission event is logged and the prompt is
            // dismissed; before that the full synchronization screen is launched.
            if (getPreferences().getBoolean(
                    "pref_fit_sync_activated_at_least_once",
                    false
                )
            ) {
                logEvent(HealthPermissionEvent)

                getFitSynchronizer().dismiss(activity)
            } else {
                view?.startSyncActivity()
            }
        }
    }
    //endregion

    //region api

    private fun loadProfile() {
        val disposable = profileInteractor.loadProfile()
            .timeout(1000L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onProfileUpdated(it)
            }, {
                handleProfileDataError(it)
            })

        // The subscription is handed to addDisposable so the presenter keeps track of it.
        addDisposable(disposable)
    }

    private fun handleProfileDataError(error: Throwable) {
        handleError3(error)
    }

    open fun toggleSync() {
        view?.baseActivity?.let { activity ->
            val isEnabled = fitSynchronizer.canShow(activity)

            // For example, if canShow returns true the sync is switched off and the event logs
            // sync_enabled as false; if it returns false, sync_enabled is logged as true.
            if (isEnabled) {
                disableSync()
            } else {
                enableSync()
            }

            val event = HealthSyncTapEvent
            val params = event.params
            params.putBoolean("sync_enabled", !isEnabled)
            logEvent(event, params)
        }
    }
    //endregion
}
