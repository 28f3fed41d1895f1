/*
 * A single sign-up event whose screen value is a new LogEvent, built on each read, carrying the
 * three inherited event names.
 */
package app.onboarding4

import app.analytics2.AnalyticsTracker

object SignUpEvent : AbstractRegistrationEvent() {
    override val screen: AnalyticsTracker.TrackingEvent.LogEvent get()
        = AnalyticsTracker.TrackingEvent.LogEvent(firebaseEvent, facebookEvent, appsFlyerEvent)
}
