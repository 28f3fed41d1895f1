package app.onboarding3

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class LanguageChangeEvent : AnalyticsEvent {
    /**
     * Builds a new LogEvent on every read, with facebookEvent equal to the event name.
     */
    override val screen: TrackingEvent get() = TrackingEvent.LogEvent("LanguageChange", facebookEvent = "LanguageChange")
}
