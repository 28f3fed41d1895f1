/*
 * Maps the condition type to its raw string.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class ConditionType(override val rawValue: String): EnumValue {
    PREGNANCY("PREGNANCY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact, case-sensitive match, so "pregnancy" yields UNKNOWN__ rather than PREGNANCY.
         */
        fun fromRawValue(rawValue: String): ConditionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
