package workout.reminders

import app.usecase2.UseCase
import kg.l_2
import ou.a_2
import reminders4.RemindersRepository
import th.N0
import java.util.Date

class WorkoutRemindersInteractor(
    private val dataService: WorkoutRemindersManager,
    private val networkService: RemindersRepository
) : UseCase<ng.b_2, Unit>() {

    /**
     * Both fetches are paired so dates and reminder days land in one settings save.
     */
    override fun execute(params: Unit): ng.b_2 = l_2.c0(
        networkService.fetchReminderDates(),
        networkService.fetchReminders(),
        { dates: List<Date>, reminders: List<WorkoutReminderDay> -> dates to reminders }
    ).w { buildReminderDates(it.first, it.second) }
        .let { completable -> gh.b_2.g(completable, { error: Throwable -> a_2.c(error) }) }

    private fun buildReminderDates(dates: List<Date>, reminders: List<WorkoutReminderDay>) =
        dataService.getSettings().let {
            // An empty fetched list keeps the stored reminder days and replaces only the workout
            // dates.
            if (reminders.isNotEmpty()) {
                it.copy(reminderDays = reminders.N0(), workoutDates = dates)
            } else {
                it.copy(workoutDates = dates)
            }
        }.let { dataService.saveSettings(it) }
}
