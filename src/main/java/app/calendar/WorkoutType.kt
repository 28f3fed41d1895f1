package app.calendar

/**
 * State of a calendar day; the names follow the API's DayStatus, which the mapper matches by
 * name.
 */
enum class WorkoutType {
    WORKOUT_COMPLETED,
    WORKOUT_NOT_COMPLETED,
    WORKOUT_PLANNED,
    RESTING_DAY,
    NO_WORKOUT_PLANNED,
    NO_ACCESS
}
