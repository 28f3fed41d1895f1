/*
 * Applies the user's autostart choice: sets isEnabled on the reminders manager and, when a
 * redirected value is given, records the redirect through RemindersAutostartRedirectSaver.
 */
package app.providers

import javax.inject.Inject

import app.usecase2.UseCase
import workout.reminders.WorkoutRemindersManager

class SetAutostartRedirectUseCase @Inject constructor(
    private val dataService: WorkoutRemindersManager,
    private val remindersAutostartRedirectSaver: RemindersAutostartRedirectSaver
) : UseCase<Unit, SetAutostartRedirectUseCase.Params>() {

    data class Params(val enabled: Boolean, val redirected: Boolean?)

    fun apply(params: Params) {
        dataService.isEnabled = params.enabled
        /**
         * A null redirected leaves the stored redirect marker as it was.
         */
        if (params.redirected != null) {
            remindersAutostartRedirectSaver.saveRedirected(params.redirected)
        }
    }

    override fun run(params: Params) {
        apply(params)
    }
}
