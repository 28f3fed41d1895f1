package workout.reminders

import javax.inject.Inject

import app.usecase2.UseCase
import io.reactivex.Observable
import timber.log.Timber
import reminders4.RemindersRepository
import java.util.Date
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class WorkoutRemindersInteractor @Inject constructor(
    private val dataService: WorkoutRemindersManager,
    private val networkService: RemindersRepository
) : UseCase<Disposable, Unit>() {

    /**
     * Both fetches are paired so dates and reminder days land in one settings save. The backend's
     * reminders come first, so the save sends its on or off state back rather than this phone's.
     */
    override fun run(params: Unit): Disposable = dataService.loadSettings().andThen(Observable.zip(
        networkService.fetchReminderDates(),
        networkService.fetchReminders(),
        { dates: List<Date>, reminders: List<WorkoutReminderDay> -> dates to reminders }
    )).flatMapCompletable { buildReminderDates(it.first, it.second) }
        .let { completable -> completable.subscribeBy({ error: Throwable -> Timber.e(error) }) }

    private fun buildReminderDates(dates: List<Date>, reminders: List<WorkoutReminderDay>) =
        dataService.getSettings().let {
            // An empty fetched list keeps the stored reminder days and replaces only the workout
            // dates.
            if (reminders.isNotEmpty()) {
                it.copy(reminderDays = reminders.toMutableList(), workoutDates = dates)
            } else {
                it.copy(workoutDates = dates)
            }
        }.let { dataService.saveSettings(it) }
}
