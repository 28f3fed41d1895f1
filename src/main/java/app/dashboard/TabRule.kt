package app.dashboard

/**
 * A route rule of the dashboard: a route belongs to tabIdentifier (any tab when null) when the
 * current or the destination path starts with the given endpoint (any path when null).
 */
data class TabRule(
    val tabIdentifier: String?,
    val currentEndpoint: String?,
    val destinationEndpoint: String?,
)

/**
 * The rules that TabRegistry checks after its own knowledge-base rule. The app defines none
 * beyond that one.
 */
object TabRules {
    val tabs: List<TabRule> = emptyList()
}
