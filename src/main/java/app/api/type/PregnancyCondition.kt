/*
 * Maps the pregnancy condition to its raw string.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class PregnancyCondition(override val rawValue: String) : EnumValue {
    /*Enum value matches name*/
    PREGNANCY("PREGNANCY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Any string other than an exact raw value, such as "pregnancy", yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PregnancyCondition = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
