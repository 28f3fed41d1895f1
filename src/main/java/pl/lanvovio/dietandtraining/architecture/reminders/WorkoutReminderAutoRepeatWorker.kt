/*
 * Fires a recurring workout reminder, then chains the next one. doWork reads the day of week, the
 * start time in millis and the interval name from input data, and it fails if any of them is
 * missing. It posts the notification if today's workout is not done. It then schedules the
 * following run one interval later through ReminderScheduler. Injection runs in init so the base
 * class fields are set before doWork.
 */
package pl.lanvovio.dietandtraining.architecture.reminders

import android.content.Context
import androidx.work.WorkerParameters
import java.time.DayOfWeek
import java.util.Date
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication
import reminders.ReminderInterval
import reminders.ReminderScheduler

internal class WorkoutReminderAutoRepeatWorker(
    appContext: Context,
    workerParams: WorkerParameters
): ReminderWorker(appContext, workerParams){

    init {
        BaseApplication.componentOf(appContext)?.injectReminderWorker(this)
    }

    override fun doWork(): Result {
        val inputDayOfWeek: String? = inputData.getString("input_day_of_week")
        val inputStartDateMillis = inputData.getLong("input_time_millis", 0L)
        val inputInterval = inputData.getString("input_interval")

        // 0L is the getLong default, so a missing time and a stored zero both fail;
        // DayOfWeek.valueOf and ReminderInterval.valueOf throw on names that are not enum
        // constants.
        if(inputDayOfWeek.isNullOrEmpty() || inputStartDateMillis == 0L || inputInterval == null){
            return Result.failure()
        }

        val dayOfWeek = DayOfWeek.valueOf(inputDayOfWeek)

        Logger.log("Workout reminder auto-repeat notification fired for: " + dayOfWeek + "!")

        notifyIfNotDone()

        scheduleNext(dayOfWeek, Date(inputStartDateMillis), ReminderInterval.valueOf(inputInterval))

        return Result.success()
    }

    private fun scheduleNext(dayOfWeek: DayOfWeek, date: Date, interval: ReminderInterval){
        // The next time is built from the previously scheduled time, not the current time, so late
        // firings do not shift later reminders.
        date.time = date.time + interval.intervalInMillis()

        ReminderScheduler.schedule(dayOfWeek, date, interval)
    }

    companion object
}
