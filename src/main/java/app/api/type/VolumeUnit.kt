package app.api.type

enum class VolumeUnit(override val rawValue: String) : g5.f_2 {
    /**
     * Raw values are lowercase, unlike the names; compare rawValue, not name.
     */
    ML(rawValue = "ml"),
    OZ(rawValue = "oz"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
