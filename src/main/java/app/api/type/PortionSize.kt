/*
 * Portion sizes for the GraphQL API; safeValueOf needs the exact lower-case rawValue, so "NORMAL"
 * yields UNKNOWN__.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class PortionSize(override val rawValue: String) : EnumValue {
    NORMAL(rawValue = "normal"),
    LARGE(rawValue = "large"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
