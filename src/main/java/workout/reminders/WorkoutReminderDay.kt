/*
 * Pairs a weekday with a reminder time of day, 18:00 by default, and reads that time's hour and
 * minute in the device's current time zone.
 */
package workout.reminders

import java.io.Serializable
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date

/**
 * Utility class for WorkoutRemindersSettings Preferences
 */
data class WorkoutReminderDay(
    val weekDay: DayOfWeek,
    val time: Date = defaultTime
) : Serializable {

    val hour: Int
        get() {
            // A fresh calendar is built on each read, so the hour (0 to 23) follows the current
            // default time zone.
            val calendar = Calendar.getInstance()
            calendar.time = time
            return calendar[Calendar.HOUR_OF_DAY]
        }

    val minute: Int
        get() {
            val calendar = Calendar.getInstance()
            calendar.time = time
            return calendar[Calendar.MINUTE]
        }

    companion object {

        /**
         * Built once from the date the class loads, with the time set to exactly 18:00:00.000.
         */
        private val defaultTime: Date =
            Calendar.getInstance().apply {
                this[Calendar.HOUR_OF_DAY] = 18
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
            }.time

    }

}
