/*
 * Lists the states a workout entry can be shown with.
 */
package workout

enum class WorkoutStatus {
    WORKOUT_PLANNED,
    WORKOUT_NOT_COMPLETED,
    WORKOUT_COMPLETED,
    RESTING_DAY,
    NO_WORKOUT_PLANNED,
    NO_ACCESS
}
