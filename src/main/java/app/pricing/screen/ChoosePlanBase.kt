/*
 * Reports the choose-plan step as a log event, with "Choose_Plan_Screen" in all three name slots.
 */
package app.pricing.screen

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

sealed class ChoosePlanBase : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("Choose_Plan_Screen", "Choose_Plan_Screen", "Choose_Plan_Screen")
}
