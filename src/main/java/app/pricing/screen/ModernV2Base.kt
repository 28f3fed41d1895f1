/*
 * Reports the Modern_v2 screen as a screen event, built anew on each access.
 */
package app.pricing.screen

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

sealed class ModernV2Base : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Modern_v2")
}
