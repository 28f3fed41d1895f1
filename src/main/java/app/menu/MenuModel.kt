package app.menu

import navigation3.MenuEntry

/**
 * The top-level menu model — just a container over [MenuEntry]s.
 */
class MenuModel(val menuEntries: List<MenuEntry>)
