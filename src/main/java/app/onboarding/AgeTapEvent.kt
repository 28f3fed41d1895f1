/*
 * Analytics event for tapping an age option: it adds action, location and the selected age number
 * to the inherited params bundle, and logs as a "user_action" event.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class AgeTapEvent(private val selectedAge: Int) : AnalyticsEvent
{
    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-age")
        params.putString("location", "Age")
        params.putInt("selected_age", selectedAge)
        return params
    }

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
