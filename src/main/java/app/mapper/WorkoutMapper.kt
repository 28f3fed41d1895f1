/*
 * Converts nullable calendar query entries into timeline days, flagging a day as having training
 * when its status is a completed, not-completed or planned workout.
 */
package app.mapper

import app.api.type.DayStatus
import app.generated.DailyPlanTimelineQuery
import app.training.TimelineDay

private fun DailyPlanTimelineQuery.WorkoutsCalendar.toListItem(): TimelineDay {
    // Every other status counts as no training.
    val hasTraining = when (status) {
        DayStatus.WORKOUT_COMPLETED,
        DayStatus.WORKOUT_NOT_COMPLETED,
        DayStatus.WORKOUT_PLANNED -> true
        else -> false
    }
    return TimelineDay(
        workoutDate = workoutDate.date,
        hasTraining = hasTraining
    )
}

fun List<DailyPlanTimelineQuery.WorkoutsCalendar?>?.toListItems(): List<TimelineDay> {
    // A null list gives an empty result, and null entries are dropped rather than mapped.
    return this?.filterNotNull()?.map { it.toListItem() } ?: emptyList()
}
