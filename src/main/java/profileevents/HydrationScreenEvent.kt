package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object HydrationScreenEvent : AnalyticsEvent {

    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        return AnalyticsTracker.TrackingEvent.ScreenEvent("Hydration")
    }

    override fun getParams(): Bundle {
        // Adds no keys of its own, so only the base bundle is sent.
        return super.getParams()
    }
}
