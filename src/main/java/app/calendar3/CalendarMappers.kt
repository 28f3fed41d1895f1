/*
 * Turns calendar query results into CalendarEvent objects: null list entries are dropped, missing
 * ids and numbers become 0, and each workout status is matched to a WorkoutType by name.
 */
package app.calendar3

import app.calendar.CalendarEvent
import app.calendar.WorkoutType
import app.ext.toLocalDate
import app.calendar.query.CalendarEventsQuery.WorkoutsCalendar

private fun toCalendarEvent(workoutsCalendar: WorkoutsCalendar) =
    CalendarEvent(
        programId = workoutsCalendar.program?.id ?: 0,
        workoutId = workoutsCalendar.workout?.id ?: 0,
        title = workoutsCalendar.program?.name,
        subtitle = workoutsCalendar.workout?.name,
        count = workoutsCalendar.exerciseCount ?: 0,
        duration = workoutsCalendar.workoutTime ?: 0,
        calories = workoutsCalendar.energyExpenditure ?: 0,
        type = workoutsCalendar.status?.name?.let { status ->
            WorkoutType.values().firstOrNull {
                // Case-insensitive match on the status name; a null status, or a name with no
                // WorkoutType counterpart, falls back to NO_WORKOUT_PLANNED.
                it.name.equals(status, ignoreCase = true)
            }
        } ?: WorkoutType.NO_WORKOUT_PLANNED,
        date = workoutsCalendar.workoutDate.date.toLocalDate()
    )

/**
 * A null list gives an empty list.
 */
fun toCalendarEvents(workoutsCalendar: List<WorkoutsCalendar?>?) =
    workoutsCalendar?.filterNotNull()?.map { toCalendarEvent(it) } ?: emptyList()
