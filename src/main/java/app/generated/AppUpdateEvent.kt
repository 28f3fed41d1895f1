/*
 * Describes one analytics event whose screen is a log event named app_updated.
 */
package app.generated

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object AppUpdateEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("app_updated")
}
