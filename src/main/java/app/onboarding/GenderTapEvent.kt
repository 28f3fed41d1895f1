package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class GenderTapEvent(private val isFemale: Boolean) : AnalyticsEvent
{
    override fun getParams(): Bundle {
        val params = super.getParams()
        params.putString("action", "tap-gender")
        params.putString("location", "Sex")
        // The boolean is logged as the string "female" or "male", not as a number like the other
        // taps.
        params.putString("selected_gender", if (isFemale) "female" else "male")
        return params
    }

    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
