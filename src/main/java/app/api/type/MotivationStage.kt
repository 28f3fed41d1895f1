/*
 * Motivation stages exchanged with the GraphQL API as lower-case raw strings.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class MotivationStage(override val rawValue: String) : EnumValue {
    BEGINNING(rawValue = "beginning"),
    MOTIVATION(rawValue = "motivation"),
    WORKOUT_START(rawValue = "workout_start"),
    EXERCISE_START(rawValue = "exercise_start"),
    EXERCISE_END(rawValue = "exercise_end"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        /**
         * Exact, case-sensitive match on rawValue, so "Beginning" yields UNKNOWN__ while
         * "beginning" yields BEGINNING.
         */
        internal fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
