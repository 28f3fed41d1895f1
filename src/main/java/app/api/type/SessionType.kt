/*
 * Distinguishes exercise sessions from breaks by lowercase raw value.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*type of the session*/
enum class SessionType(override val rawValue: String): EnumValue {
    EXERCISE("exercise"),
    BREAK("break"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unmatched strings, including different letter case, fall back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SessionType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
