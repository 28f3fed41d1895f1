/*
 * Builds on the parent params, adding a tap-language action at location S1, logged as a
 * user_action event.
 */
package app.onboarding3

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class TapLanguageEvent : AnalyticsEvent {
    override val params get() = super.params.apply {
        putString("action", "tap-language")
        putString("location", "S1")
    }
    override val screen: TrackingEvent get() = TrackingEvent.LogEvent("user_action")
}
