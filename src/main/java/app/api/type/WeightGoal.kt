/*
 * Maps weight goals to snake_case raw strings.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*user's weight goal*/
enum class WeightGoal(override val rawValue: String) : EnumValue {
    SLIMMING("slimming"),
    STABILIZATION("stabilization"),
    PUT_ON_WEIGHT("put_on_weight"),
    GAIN_MUSCLE_MASS("gain_muscle_mass"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Linear, case-sensitive search: "put_on_weight" gives PUT_ON_WEIGHT, anything unmatched
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): WeightGoal = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
