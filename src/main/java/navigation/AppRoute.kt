package navigation

import app.routing.KnowledgeRoutes

/**
 * Pages of the web front end that the app sends the user to, each by its path.
 */
sealed class AppRoute(val path: String) {
    /** Where the subscription management (billing portal) returns to: the settings page. */
    class ManageSubscription : AppRoute(KnowledgeRoutes.settingsPath())
}
