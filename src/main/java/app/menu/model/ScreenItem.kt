package app.menu.model

/**
 * Menu entry that opens the screen named by its ScreenType value.
 */
class ScreenItem(
        nameRes: Int,
        val screen: ScreenType,
        imageRes: Int?
) : MenuItem2(nameRes, imageRes)
