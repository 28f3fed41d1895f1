/*
 * Reports purchase cancellation as a log event that passes the same name twice.
 */
package app.pricing.screen

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

sealed class PurchaseCancelBase : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("Purchase_Cancel", "Purchase_Cancel")
}
