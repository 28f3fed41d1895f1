/*
 * Checks whether a destination tab and its paths fit any registered rule. A diet rule for the
 * knowledge-base path is checked before those in `TabRules.tabs`.
 */
package app.dashboard

import app.ext.isNotNull
import app.menu.MenuKeys
import app.routing.KnowledgeRoutes

open class TabRegistry {
    companion object {

        private val tabs: List<TabRule> = listOf(TabRule(MenuKeys.DIET, KnowledgeRoutes.knowledgeBasePath(), null)) + TabRules.tabs

        fun matchesRoute(destinationTab: String, currentPath: String?, destinationPath: String?): Boolean {
            // a rule matches when either path fits its prefix and the tab fits
            val tab = tabs.firstOrNull { rule ->
                val matchCurrentRoute = rule.currentEndpoint?.let { currentPath?.startsWith(it) } == true || currentPath == null
                val matchDestinationRoute = rule.destinationEndpoint?.let { destinationPath?.startsWith(it) } == true || destinationPath == null
                val matchType = rule.tabIdentifier == destinationTab || rule.tabIdentifier == null
                (matchCurrentRoute || matchDestinationRoute) && matchType
            }
            return tab.isNotNull()
        }
    }
}
