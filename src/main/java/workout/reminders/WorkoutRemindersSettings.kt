/*
 * Holds the reminder days and workout dates saved as one preferences value; by default every
 * weekday has an 18:00 reminder and there are no workout dates.
 */
package workout.reminders

import java.io.Serializable
import java.time.DayOfWeek
import java.util.Date

/**
 * Settings for Workout Reminders stored in Preferences
 */
data class WorkoutRemindersSettings(
    val reminderDays: MutableList<WorkoutReminderDay> = defaultReminderDays(),
    val workoutDates: List<Date> = emptyList()
) : Serializable {

    companion object {

        fun defaultReminderDays(): MutableList<WorkoutReminderDay> =
            DayOfWeek.values().map { WorkoutReminderDay(it) }.toMutableList()

    }

}
