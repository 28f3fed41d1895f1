package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object HealthSyncTapEvent : AnalyticsEvent {

    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }

    override fun getParams(): Bundle {
        // Starts from the base event's bundle, then adds the action and location keys.
        val params = super.getParams()
        params.putString("action", "tap-health_synchronization")
        params.putString("location", "Profile")
        return params
    }
}
