/*
 * Singleton analytics event that reports a screen view named Settings.
 */
package settings

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object SettingsScreenEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Settings")
}
