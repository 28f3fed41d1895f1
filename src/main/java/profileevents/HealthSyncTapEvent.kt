/*
 * Analytics event for tapping health synchronization on the profile, logged as user_action with
 * action and location added to the inherited base parameters.
 */
package profileevents

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object HealthSyncTapEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }

    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-health_synchronization")
        params.putString("location", "Profile")
        return params
    }
}
