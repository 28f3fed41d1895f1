package app.calendar

import java.time.LocalDate

/**
 * One day of the workout calendar. title is the program's name and subtitle the workout's;
 * count is the number of exercises, duration the workout time in seconds and calories the
 * energy expenditure.
 */
data class CalendarEvent(
    val programId: Int,
    val workoutId: Int,
    val title: String?,
    val subtitle: String?,
    val count: Int,
    val duration: Int,
    val calories: Int,
    val type: WorkoutType,
    val date: LocalDate
)
