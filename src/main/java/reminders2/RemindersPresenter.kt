/*
 * Turns the reminders screen actions into logged analytics events and saved autostart-redirect
 * state. Subclasses supply the events. renderState logs the event and then stores the enabled and
 * redirected flags. Some paths then call back to the view to notify the listener or open settings.
 */
package reminders2

import app.analytics2.AnalyticsEvent
import app.mvp.BasePresenter
import app.providers.SetAutostartRedirectUseCase
import app.providers.ShouldShowAutostartPrompt
import app.usecase2.UseCase

abstract class RemindersPresenter(
    private val autostartVerifier: ShouldShowAutostartPrompt,
    private val stateSaver: SetAutostartRedirectUseCase
) : BasePresenter<RemindersView>() {

    open fun saveReminders() {
        // Does the same as enableReminders but does not open the settings screen, which is how the
        // fragment recovers when that screen cannot be started.
        renderState(true, true)
    }

    open fun disableReminders() {
        saveRemindersStateAndProceed(false, false)
    }

    open fun requestReminders() {
        // When the autostart prompt is needed, the user's answer in the dialog decides the rest.
        // When it is not needed, reminders are saved as enabled with no redirect value and the
        // listener is notified.
        when (autostartVerifier.run(UseCase.NoParams())) {
            true -> view?.showAutostartDialog()
            false -> saveRemindersStateAndProceed(true)
        }
    }

    open fun enableReminders() {
        renderState(true, true)
        view?.openAutostartSettings()
    }

    open fun applyDefaultState() {
        applyState(getDefaultState())
    }

    /**
     * Logging comes before saving, and both always run, even when no view is attached.
     */
    private fun renderState(
        enabled: Boolean,
        redirected: Boolean?
    ) {
        val state = createState(enabled)
        applyState(state)
        stateSaver.apply(SetAutostartRedirectUseCase.Params(enabled, redirected))
    }

    /**
     * redirected defaults to null, which requestReminders uses when no autostart prompt was shown.
     */
    private fun saveRemindersStateAndProceed(enabled: Boolean, redirected: Boolean? = null) {
        renderState(enabled, redirected)
        view?.notifyListener()
    }

    abstract fun getDefaultState(): AnalyticsEvent
    abstract fun createState(enabled: Boolean): AnalyticsEvent

    /**
     * Each state is only logged as an analytics event, and nothing is shown on screen.
     */
    private fun applyState(state: AnalyticsEvent) {
        logEvent(state)
    }
}
