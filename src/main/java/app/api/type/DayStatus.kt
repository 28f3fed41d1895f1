package app.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Raw values equal the upper-case constant names; safeValueOf matches exactly and returns
 * UNKNOWN__ otherwise.
 */
enum class DayStatus(override val rawValue: String) : EnumValue {
    WORKOUT_COMPLETED(rawValue = "WORKOUT_COMPLETED"),
    WORKOUT_NOT_COMPLETED(rawValue = "WORKOUT_NOT_COMPLETED"),
    WORKOUT_PLANNED(rawValue = "WORKOUT_PLANNED"),
    RESTING_DAY(rawValue = "RESTING_DAY"),
    NO_WORKOUT_PLANNED(rawValue = "NO_WORKOUT_PLANNED"),
    NO_ACCESS(rawValue = "NO_ACCESS"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
