/*
 * Tile styles for the GraphQL API; safeValueOf needs the exact rawValue, so "dark_tile" gives
 * DARK_TILE but "DARK_TILE" gives UNKNOWN__.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class TileStyle(override val rawValue: String) : EnumValue {
    DARK_TILE(rawValue = "dark_tile"),
    NORMAL(rawValue = "normal"),
    SPECIAL(rawValue = "special"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
