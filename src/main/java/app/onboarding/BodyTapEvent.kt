/*
 * Analytics event for tapping a body-part option: it adds action, location and the selected body
 * number to the inherited params bundle, and logs as a "user_action" event.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class BodyTapEvent(private val selectedBody: Int) : AnalyticsEvent
{
    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-body-parts")
        params.putString("location", "Body")
        params.putInt("selected_body", selectedBody)
        return params
    }

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
