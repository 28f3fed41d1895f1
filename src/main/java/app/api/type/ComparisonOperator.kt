package app.api.type

/**
 * Raw strings must match exactly as spelled here, or fromRawValue returns UNKNOWN__.
 */
enum class ComparisonOperator(override val rawValue: String) : g5.f_2 {
    LESS_THAN(rawValue = "LESS_THAN"),
    LESS_OR_EQUAL(rawValue = "LESS_OR_EQUAL"),
    GREATHER_THAN(rawValue = "GREATHER_THAN"),
    GREATHER_OR_EQUAL(rawValue = "GREATHER_OR_EQUAL"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
