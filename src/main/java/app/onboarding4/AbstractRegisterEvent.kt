/*
 * Base for analytics events that report a screen event named "Register"; each read builds a new
 * ScreenEvent.
 */
package app.onboarding4

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class AbstractRegisterEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Register")
}
