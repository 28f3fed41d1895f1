/*
 * Concrete `AnalyticsScreen` that adds nothing beyond its analytics name.
 */
package app.dashboard

class NamedAnalyticsScreen(analyticsName: String) : AnalyticsScreen(analyticsName)
