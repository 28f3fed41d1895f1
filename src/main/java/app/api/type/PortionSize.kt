package app.api.type

enum class PortionSize(override val rawValue: String) : g5.f_2 {
    /**
     * Raw values are lowercase; "NORMAL" does not match and yields UNKNOWN__.
     */
    NORMAL(rawValue = "normal"),
    LARGE(rawValue = "large"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
