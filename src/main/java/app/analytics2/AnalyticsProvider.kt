/*
 * Lists the three analytics destinations an event can target.
 */
package app.analytics2

enum class AnalyticsProvider {
    STORE, FACEBOOK, APPSFLYER
}
