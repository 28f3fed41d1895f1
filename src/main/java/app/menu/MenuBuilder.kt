package app.menu

import app.generated.DrawableRes
import app.generated.ResourceIds
import app.locale.AppLanguage
import app.routing.KnowledgeRoutes
import navigation3.MenuEntry

/**
 * Builds the menu model as plain navigation data.
 */
object MenuBuilder {

    /**
     * lang is not read: every call returns the same four entries, in this order. Only MEASURE is
     * given a destination route; the others pass an empty string.
     */
    fun buildMenu(@Suppress("UNUSED_PARAMETER") lang: AppLanguage): MenuModel = MenuModel(
        menuEntries = listOf(
            MenuEntry(
                labelResId = ResourceIds.menu_plan,
                iconResId = DrawableRes.ic_home,
                key = MenuKeys.PLAN,
                destinationRoute = "",
            ),
            MenuEntry(
                labelResId = ResourceIds.menu_activity,
                iconResId = DrawableRes.ic_training,
                key = MenuKeys.TRAININGS,
                destinationRoute = "",
            ),
            MenuEntry(
                labelResId = ResourceIds.menu_statistics,
                iconResId = DrawableRes.ic_insights,
                key = MenuKeys.MEASURE,
                destinationRoute = KnowledgeRoutes.measureRoute(),
            ),
            MenuEntry(
                labelResId = ResourceIds.menu_customer,
                iconResId = DrawableRes.ic_person,
                key = MenuKeys.PROFILE,
                destinationRoute = "",
            ),
        ),
    )
}
