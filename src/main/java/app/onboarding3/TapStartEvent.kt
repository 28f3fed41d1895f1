/*
 * Builds on the parent params, adding a tap-start action at location S1, logged as user_action.
 */
package app.onboarding3

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class TapStartEvent : AnalyticsEvent {
    override val params get() = super.params.apply {
        putString("action", "tap-start")
        putString("location", "S1")
    }
    override val screen: TrackingEvent get() = TrackingEvent.LogEvent("user_action")
}
