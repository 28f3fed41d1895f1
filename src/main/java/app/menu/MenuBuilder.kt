/*
 * Builds the app's menu model as a fixed list of four entries: plan, activity, statistics and
 * customer. Each entry pairs a title, an icon and a MenuKeys analytics name.
 */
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
     * The language argument is ignored, so every language gets the same menu. Only the statistics
     * entry gets a route, from KnowledgeRoutes; the other three pass an empty url.
     */
    fun buildMenu(@Suppress("UNUSED_PARAMETER") lang: AppLanguage): MenuModel = MenuModel(
        menuEntries = listOf(
            MenuEntry(
                title = ResourceIds.menu_plan,
                icon = DrawableRes.ic_home,
                analyticsName = MenuKeys.PLAN,
                url = "",
            ),
            MenuEntry(
                title = ResourceIds.menu_activity,
                icon = DrawableRes.ic_training,
                analyticsName = MenuKeys.TRAININGS,
                url = "",
            ),
            MenuEntry(
                title = ResourceIds.menu_statistics,
                icon = DrawableRes.ic_insights,
                analyticsName = MenuKeys.MEASURE,
                url = KnowledgeRoutes.measurementsPath(),
            ),
            MenuEntry(
                title = ResourceIds.menu_customer,
                icon = DrawableRes.ic_person,
                analyticsName = MenuKeys.PROFILE,
                url = "",
            ),
        ),
    )
}
