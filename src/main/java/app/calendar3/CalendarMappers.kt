package app.calendar3

import app.calendar.model.CalendarEvent
import app.calendar.model.WorkoutType
import app.calendar.query.CalendarEventsQuery.WorkoutsCalendar

/**
 * Missing ids and counts become 0, so 0 here means "absent", not a real id.
 */
private fun toCalendarEvent(workoutsCalendar: WorkoutsCalendar) =
    CalendarEvent(
        programId = workoutsCalendar.program?.id ?: 0,
        workoutId = workoutsCalendar.workout?.id ?: 0,
        programName = workoutsCalendar.program?.name,
        workoutName = workoutsCalendar.workout?.name,
        exerciseCount = workoutsCalendar.exerciseCount ?: 0,
        workoutTime = workoutsCalendar.workoutTime ?: 0,
        energyExpenditure = workoutsCalendar.energyExpenditure ?: 0,
        workoutType = workoutsCalendar.status?.name?.let { status ->
            WorkoutType.values().firstOrNull {
                it.name.equals(status, ignoreCase = true)
            }
        } ?: WorkoutType.NO_WORKOUT_PLANNED,
        date = workoutsCalendar.workoutDate.date
    )

/**
 * A null list gives an empty list, and null entries are dropped.
 */
fun toCalendarEvents(workoutsCalendar: List<WorkoutsCalendar?>?) =
    workoutsCalendar?.filterNotNull()?.map { toCalendarEvent(it) } ?: emptyList()
