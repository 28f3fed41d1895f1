/*
 * Two card sizes, normal and large, combined with a tile style in an appearance.
 */
package app.diet

enum class CardSize {
    NORMAL, LARGE
}
