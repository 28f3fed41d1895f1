package app.api.type

import com.apollographql.apollo.api.EnumValue

/**
 * Raw strings must match exactly as spelled here, or safeValueOf returns UNKNOWN__.
 */
enum class ComparisonOperator(override val rawValue: String) : EnumValue {
    LESS_THAN(rawValue = "LESS_THAN"),
    LESS_OR_EQUAL(rawValue = "LESS_OR_EQUAL"),
    GREATHER_THAN(rawValue = "GREATHER_THAN"),
    GREATHER_OR_EQUAL(rawValue = "GREATHER_OR_EQUAL"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
