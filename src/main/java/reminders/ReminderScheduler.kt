/*
 * Schedules workout reminders as one-time WorkManager requests and cancels them by tag. A weekly
 * reminder carries its day, time and interval as input data and waits for the delay that
 * ReminderTimer computes. A single reminder waits until a given date and carries no data. Both
 * paths tag their requests so the cancel methods can remove groups, and both log the target time
 * and delay.
 */
package reminders

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import logging.Logger

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.reminders.WorkoutReminderAutoRepeatWorker
import pl.lanvovio.dietandtraining.architecture.reminders.WorkoutReminderSingleWorker

object ReminderScheduler {

    /**
     * Splits a delay into whole days plus the remainder below each larger unit; 90061000 ms gives
     * "01 days, 01 hours, 01 minutes, 01 seconds".
     */
    private fun formatDuration(durationMillis: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(durationMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis)
        return String.format("%02d days, %02d hours, %02d minutes, %02d seconds",
            days,
            hours % 24,
            minutes % 60,
            seconds % 60
        )
    }

    /**
     * Renders only hour and minute on a 24-hour clock, dropping the date part.
     */
    private fun formatTime(time: Date): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)
    }

    /**
     * Cancels both kinds of reminder, since each schedule path tags its requests with one of these
     * two tags.
     */
    fun cancelAll() {
        WorkManager.getInstance(BaseApplication.requireInstance().applicationContext)
            .cancelAllWorkByTag("tag_weekly_reminder")

        WorkManager.getInstance(BaseApplication.requireInstance().applicationContext)
            .cancelAllWorkByTag("tag_single_reminder")

        Logger.log("Canceled all workout reminders")
    }

    /**
     * The shared weekly tag is also on every per-day request, so all weekdays are cancelled
     * together.
     */
    fun cancelWeekly() {
        WorkManager.getInstance(BaseApplication.requireInstance().applicationContext)
            .cancelAllWorkByTag("tag_weekly_reminder")

        Logger.log("Canceled all auto-repeat workout reminders")
    }

    fun schedule(dayOfWeek: DayOfWeek, date: Date, interval: ReminderInterval) {
        // Stores the weekday and interval as enum names and the time as epoch milliseconds.
        val data = Data.Builder()
            .putString("input_day_of_week", dayOfWeek.name)
            .putLong("input_time_millis", date.time)
            .putString("input_interval", interval.name)
            .build()

        // Delay to the next occurrence of this weekday at the time of day in date; a time already
        // passed today pushes it a week ahead.
        val delay = ReminderTimer.computeWeeklyDelay(dayOfWeek, date)

        // FIRE ONLY ONCE
        val request = OneTimeWorkRequestBuilder<WorkoutReminderAutoRepeatWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .addTag("tag_weekly_reminder")
            .addTag(weeklyTag(dayOfWeek))
            .build()

        WorkManager.getInstance(BaseApplication.requireInstance().applicationContext)
            .beginWith(request)
            .enqueue()

        Logger.log("Scheduled workout reminder for ${dayOfWeek.name}, ${formatTime(date)} in ${formatDuration(delay)}")
    }

    fun scheduleSingle(date: Date) {
        // Plain difference from now; no input data is attached to this request.
        val delay = ReminderTimer.computeDelayUntil(date)
        // FIRE ONLY ONCE
        val request = OneTimeWorkRequestBuilder<WorkoutReminderSingleWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag("tag_single_reminder")
            .build()

        WorkManager.getInstance(BaseApplication.requireInstance().applicationContext)
            .beginWith(request)
            .enqueue()

        Logger.log("Scheduled workout reminder for ${formatTime(date)} in ${formatDuration(delay)}")
    }

    /**
     * Per-day tag such as "tag_weekly_reminderMONDAY", added beside the shared weekly tag.
     */
    private fun weeklyTag(day: DayOfWeek): String = "tag_weekly_reminder${day.name}"
}
