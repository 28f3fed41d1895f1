/*
 * Analytics event base whose screen is a new "Language" ScreenEvent on each read.
 */
package app.onboarding3

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class LanguageEvent : AnalyticsEvent {
    override val screen: TrackingEvent get() = TrackingEvent.ScreenEvent("Language")
}
