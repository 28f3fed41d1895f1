/*
 * Analytics event for tapping an activity option: it adds action, location and the selected
 * activity number to the inherited params bundle, and reports itself as a "user_action" log event.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class ActivityTapEvent(private val selectedActivity: Int) : AnalyticsEvent
{
    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-activity")
        params.putString("location", "Activity")
        params.putInt("selected_activity", selectedActivity)
        return params
    }

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
