package app.api.type

enum class TileStyle(override val rawValue: String) : g5.f_2 {
    /**
     * Lookup is case-sensitive, so "DARK_TILE" yields UNKNOWN__, not DARK_TILE.
     */
    DARK_TILE(rawValue = "dark_tile"),
    NORMAL(rawValue = "normal"),
    SPECIAL(rawValue = "special"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun fromRawValue(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
