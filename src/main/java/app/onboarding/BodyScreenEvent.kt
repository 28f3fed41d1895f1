package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

/**
 * Reports the Body screen, with no parameters beyond the interface default.
 */
abstract class BodyScreenEvent : AnalyticsEvent {

    override fun getScreen(): TrackingEvent = TrackingEvent.ScreenEvent("Body")

    override fun getParams(): Bundle = super.getParams()

}
