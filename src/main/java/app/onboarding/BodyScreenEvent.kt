/*
 * Base analytics event that reports the "Body" screen and keeps AnalyticsEvent's default params.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class BodyScreenEvent : AnalyticsEvent {

    override val screen: TrackingEvent get() = TrackingEvent.ScreenEvent("Body")

    override val params: Bundle get() = super.params

}
