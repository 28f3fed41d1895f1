/*
 * Turns server reminder entries into exactly seven WorkoutReminderDay values, one per DayOfWeek in
 * enum order starting with Monday. Each entry with a non-null day and a time that parses as
 * "HH:mm" updates the matching weekday's time, while weekdays with no entry keep the time
 * WorkoutReminderDay gives them.
 */
package reminders4

import app.reminders.RemindersSettingsQuery
import workout.reminders.WorkoutReminderDay
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun List<RemindersSettingsQuery.Available>.toReminderDays(): List<WorkoutReminderDay> {
    val timeFormatter = SimpleDateFormat("HH:mm", Locale.ROOT)
    val reminders = DayOfWeek.values()
        .map { day -> WorkoutReminderDay(weekDay = day) }
        .toMutableList()

    for (notification in this) {
        val date = notification.time?.let { timeFormatter.parse(it) }
        if (notification.day != null && date != null) {
            // Matching compares the enum name, so only a day string such as "MONDAY" matches, and
            // a later entry for the same day overwrites an earlier one.
            val weekDay = reminders.indexOfFirst { it.weekDay.name == notification.day }
            if (weekDay != -1) {
                reminders[weekDay] = reminders[weekDay].copy(time = mergeDateAndTime(reminders[weekDay].time, date))
            }
        }
    }
    return reminders
}

/** Keeps the day of [date] and takes hour and minute from [time]. */
private fun mergeDateAndTime(date: Date, time: Date): Date {
    val calendarDate = Calendar.getInstance().apply { setTime(date) }
    val calendarTime = Calendar.getInstance().apply { setTime(time) }
    // Only hour and minute are copied, so seconds and milliseconds stay those of the day's
    // existing time.
    calendarDate.set(Calendar.HOUR_OF_DAY, calendarTime.get(Calendar.HOUR_OF_DAY))
    calendarDate.set(Calendar.MINUTE, calendarTime.get(Calendar.MINUTE))
    return calendarDate.time
}
