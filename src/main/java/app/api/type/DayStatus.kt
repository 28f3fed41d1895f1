package app.api.type

/**
 * Raw values equal the upper-case constant names; fromRawValue matches exactly and returns
 * UNKNOWN__ otherwise.
 */
enum class DayStatus(override val rawValue: String) : g5.f_2 {
    WORKOUT_COMPLETED(rawValue = "WORKOUT_COMPLETED"),
    WORKOUT_NOT_COMPLETED(rawValue = "WORKOUT_NOT_COMPLETED"),
    WORKOUT_PLANNED(rawValue = "WORKOUT_PLANNED"),
    RESTING_DAY(rawValue = "RESTING_DAY"),
    NO_WORKOUT_PLANNED(rawValue = "NO_WORKOUT_PLANNED"),
    NO_ACCESS(rawValue = "NO_ACCESS"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
