/*
 * Base analytics event that reports the "Age" screen and leaves params as AnalyticsEvent's default
 * implementation provides them.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class AgeScreenEvent : AnalyticsEvent {
    override val screen: TrackingEvent get() {
        return TrackingEvent.ScreenEvent("Age")
    }

    override val params: Bundle get() {
        return super.params
    }
}
