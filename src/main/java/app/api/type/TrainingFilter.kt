/*
 * Maps training filter categories to snake_case raw strings.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class TrainingFilter(override val rawValue: String): EnumValue {
    TRAINING_TYPE("training_type"),
    TRAINING_MUSCLES("training_muscles"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches only exact raw values: "training_type" gives TRAINING_TYPE, while
         * "TRAINING_TYPE" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): TrainingFilter = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
