/*
 * Shared base for reminder popup screens. During onCreate it injects dependencies, sets the
 * content and bar styling, reports the subclass's reminder type to the view model, and starts
 * listening for agree and disagree events. Either event finishes the screen with a matching result
 * code, so subclasses only need to call agree or disagree on the view model.
 */
package pl.lanvovio.dietandtraining.ui.reminders.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.event.EventObserver
import app.generated.Colors
import base.mvvm.BaseActivity
import pl.lanvovio.dietandtraining.BaseApplication
import ui.systembars.SystemBarsStyler
import workout.reminders2.ReminderType
import workout.reminders2.RemindersPopupViewModel

abstract class BaseReminderActivity: BaseActivity() {

    protected val viewModel by viewModels<RemindersPopupViewModel> { viewModelFactory }

    protected abstract val analyticsEvent: ReminderType

    abstract val layoutResId: Int

    fun getActivityContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before the lazily created viewModel is first
        // read below, and that viewModel is built with viewModelFactory.
        BaseApplication.getAppComponent(getActivityContext())?.injectReminderPopup(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        setStatusBarColor(Colors.reminderPopupStatusBar)
        setLightStatusBar(true)
        setLightNavigationBar()
        // analyticsEvent is abstract, so the subclass must be able to produce it this early,
        // during onCreate.
        viewModel.setScreenEventType(analyticsEvent)
        observeViewModel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A back press is also reported to the view model as a disagreement.
        viewModel.disagree()
    }

    private fun observeViewModel(){
        // The two paths differ only in the result code: agree gives RESULT_OK and disagree gives
        // RESULT_CANCELED, each with an empty Intent.
        viewModel.getAgreeEvent().observe(this, EventObserver { notifySuccess() })
        viewModel.getDisagreeEvent().observe(this, EventObserver { notifyCancelled() })
    }

    private fun finishWithResult(result: Int){
        setResult(result, Intent())
        closeScreen()
    }

    private fun notifySuccess() = finishWithResult(Activity.RESULT_OK)
    private fun notifyCancelled() = finishWithResult(Activity.RESULT_CANCELED)

    private fun closeScreen() = finish()

    companion object
}
