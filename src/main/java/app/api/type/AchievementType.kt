/*
 * Lists the achievement kinds the GraphQL API reports; safeValueOf returns the constant whose
 * rawValue matches exactly, else UNKNOWN__.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class AchievementType(override val rawValue: String) : EnumValue {
    WORKOUTS_DONE(rawValue = "WORKOUTS_DONE"),
    HYDRATION_GOALS_ACHIEVED(rawValue = "HYDRATION_GOALS_ACHIEVED"),
    IF_DONE(rawValue = "IF_DONE"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
