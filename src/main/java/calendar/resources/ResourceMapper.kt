/*
 * Stateless lookups that turn a weekday, or a calendar event's workout type, into generated
 * resource ids. The weekday lookup covers all seven days, while the event lookups handle three
 * workout types and fall back for any other.
 */
package calendar.resources

import app.calendar.CalendarEvent
import app.calendar.WorkoutType
import java.time.DayOfWeek
import app.generated.DrawableRes
import app.generated.ResourceIds

/**
 * Maps days of the week and calendar events to resource ids.
 */
object ResourceMapper {
    fun getDayOfWeekLabel(dayOfWeek: DayOfWeek): Int =
        when (dayOfWeek) {
            DayOfWeek.MONDAY -> ResourceIds.mondayLabel
            DayOfWeek.TUESDAY -> ResourceIds.tuesdayLabel
            DayOfWeek.WEDNESDAY -> ResourceIds.wednesdayLabel
            DayOfWeek.THURSDAY -> ResourceIds.thursdayLabel
            DayOfWeek.FRIDAY -> ResourceIds.fridayLabel
            DayOfWeek.SATURDAY -> ResourceIds.saturdayLabel
            DayOfWeek.SUNDAY -> ResourceIds.sundayLabel
        }

    /**
     * Any workout type other than the three listed returns null, so callers must handle an event
     * that has no icon.
     */
    fun getEventIcon(event: CalendarEvent): Int? =
        when (event.type) {
            WorkoutType.WORKOUT_PLANNED -> DrawableRes.workoutPlannedIcon
            WorkoutType.WORKOUT_NOT_COMPLETED -> DrawableRes.workoutNotCompletedIcon
            WorkoutType.WORKOUT_COMPLETED -> DrawableRes.workoutCompletedIcon
            else -> null
        }

    /**
     * Unlike getEventIcon, an unmatched workout type gets a default text id here rather than null.
     */
    fun getEventText(event: CalendarEvent): Int =
        when (event.type) {
            WorkoutType.WORKOUT_PLANNED -> DrawableRes.workoutPlannedText
            WorkoutType.WORKOUT_NOT_COMPLETED -> DrawableRes.workoutNotCompletedText
            WorkoutType.WORKOUT_COMPLETED -> DrawableRes.workoutCompletedText
            else -> DrawableRes.workoutDefaultText
        }
}
