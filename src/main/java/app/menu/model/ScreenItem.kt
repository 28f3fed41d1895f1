package app.menu.model

/**
 * Menu entry that opens the screen named by its ScreenType value.
 */
class ScreenItem(
        name: Int,
        val screen: ScreenType,
        iconRes: Int?
) : MenuItem2(name, iconRes)
