/*
 * Lets a model expose an appearance that pairs a tile style with a card size.
 */
package app.diet

interface AppearanceProvider {
    val appearance: Appearance

    data class Appearance(val style: TileStyle, val size: CardSize)
}
