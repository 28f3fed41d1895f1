package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * Holds no state, so one shared instance is reported for every add-water tap.
 */
object AddWaterTapEvent : AnalyticsEvent {

    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }

    override fun getParams(): Bundle {
        val params = super.getParams()
        params.putString("action", "tap-add_water")
        params.putString("location", "Profile")
        return params
    }
}
