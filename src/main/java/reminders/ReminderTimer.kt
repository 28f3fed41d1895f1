package reminders

import java.time.DayOfWeek
import java.util.Date
import java.util.TimeZone

/**
* Contains logic that tells how time difference between the current time and setup reminder point should be computed
*/
object ReminderTimer {

    /**
     * Forward distance that wraps the week: SATURDAY(6) to MONDAY(1) gives 7 - 5 = 2; equal days
     * give 0.
     */
    private fun daysBetween(first: DayOfWeek, second: DayOfWeek): Int {
        return if (first.value > second.value) {
            7 - (first.value - second.value)
        } else {
            second.value - first.value
        }
    }

    /**
     * Checks how many days remains until desired day of week time.
     * If desired week day was set as today, it will be given next week (7 days),
     * unless provided time is later than now of this day
     */
    private fun daysUntil(today: DayOfWeek, reminder: DayOfWeek, reminderTimeAlreadyPassed: Boolean): Int {
        return if (reminder.value == today.value) {
            if (reminderTimeAlreadyPassed) 7 else 0
        } else {
            daysBetween(today, reminder)
        }
    }

    fun computeWeeklyDelay(reminderWeekDay: DayOfWeek, date: Date): Long {
        // Keeps only the milliseconds since local midnight, so the date part of both values is
        // ignored.
        val reminderWakeupTime = Math.floorMod(date.time + TimeZone.getDefault().getOffset(date.time), 24L * 60 * 60 * 1000)
        val nowMillis = Presenter.nowMillis()
        val now = Math.floorMod(nowMillis + TimeZone.getDefault().getOffset(nowMillis), 24L * 60 * 60 * 1000)
        val positiveTimeMillis: Long = reminderWakeupTime - now
        // An exact time match counts as passed and moves the reminder to next week.
        val daysUntil = daysUntil(
            Presenter.today(),
            reminderWeekDay,
            reminderTimeAlreadyPassed = positiveTimeMillis <= 0
        )

        // With a reminder at 08:00 and now at 10:00 on the same weekday, this gives -2 h + 7 days.
        return positiveTimeMillis + daysUntil * 24 * 60 * 60 * 1000
    }


    fun computeDelayUntil(date: Date): Long {
        val now: Long = Presenter.nowMillis()
        return date.time - now
    }
}
