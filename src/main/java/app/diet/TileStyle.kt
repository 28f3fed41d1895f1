/*
 * Six tile styles that an appearance pairs with a card size.
 */
package app.diet

enum class TileStyle {
    NORMAL, SPECIAL, GROUPED, FILTER, DARK_TILE, NOTIFICATIONS
}
