/*
 * Analytics event for tapping a sex option: the isFemale flag becomes the string "female" or
 * "male" in the inherited params bundle, next to action and location, and the event logs as
 * "user_action".
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class GenderTapEvent(private val isFemale: Boolean) : AnalyticsEvent
{
    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-gender")
        params.putString("location", "Sex")
        params.putString("selected_gender", if (isFemale) "female" else "male")
        return params
    }

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
