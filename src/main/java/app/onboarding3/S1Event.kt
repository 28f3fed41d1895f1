/*
 * Analytics event base whose screen is a new "S1" ScreenEvent on each read.
 */
package app.onboarding3

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class S1Event : AnalyticsEvent {
    override val screen: TrackingEvent get() = TrackingEvent.ScreenEvent("S1")
}
