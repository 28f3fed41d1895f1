/*
 * Supplies the concrete analytics events that RemindersPresenter logs for the reminders screen.
 */
package reminders2

import javax.inject.Inject

import app.onboarding.ReminderToggleEvent
import app.onboarding.TrainingRemindersScreen
import app.providers.SetAutostartRedirectUseCase
import app.providers.ShouldShowAutostartPrompt

class DefaultRemindersPresenter @Inject constructor(
    autostartVerifier: ShouldShowAutostartPrompt,
    stateSaver: SetAutostartRedirectUseCase
) : RemindersPresenter(autostartVerifier, stateSaver) {

    override fun getDefaultState(): TrainingRemindersScreen {
        // Logged each time the fragment resumes.
        return TrainingRemindersScreen
    }

    /**
     * Carries the chosen on or off value into the logged toggle event.
     */
    override fun createState(enabled: Boolean): ReminderToggleEvent {
        return ReminderToggleEvent(enabled)
    }
}
