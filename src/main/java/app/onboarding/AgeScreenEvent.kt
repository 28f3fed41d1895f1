package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

/**
 * Reports the Age screen, with no parameters beyond the interface default.
 */
abstract class AgeScreenEvent : AnalyticsEvent {
    override fun getScreen(): TrackingEvent {
        return TrackingEvent.ScreenEvent("Age")
    }

    override fun getParams(): Bundle {
        return super.getParams()
    }
}
