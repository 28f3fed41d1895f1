/*
 * Maps training stages to raw strings, some of them in camelCase.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*stage of the training*/
enum class TrainingPhase(override val rawValue: String) : EnumValue {
    WARMUP("warmUp"),
    MAINTRAINING("mainTraining"),
    STRETCHING("stretching"),
    BREAK("break"),
    YOGA("yoga"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Case-sensitive comparison, so "warmUp" gives WARMUP but "warmup" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): TrainingPhase = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
