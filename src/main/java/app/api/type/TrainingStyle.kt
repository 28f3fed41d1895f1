/*
 * Maps training styles to lowercase raw values.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class TrainingStyle(override val rawValue: String): EnumValue {
    STANDARD("standard"),
    YOGA("yoga"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unmatched raw values become UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): TrainingStyle = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
