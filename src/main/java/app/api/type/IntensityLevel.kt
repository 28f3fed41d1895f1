package app.api.type

enum class IntensityLevel(override val rawValue: String) : g5.f_2 {
    /**
     * Raw values are lowercase, unlike names; rawValue is the string to compare.
     */
    LOW(rawValue = "low"),
    MEDIUM(rawValue = "medium"),
    HIGH(rawValue = "high"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
