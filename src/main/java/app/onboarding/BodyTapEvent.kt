package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class BodyTapEvent(private val selectedBody: Int) : AnalyticsEvent
{
    override fun getParams(): Bundle {
        val params = super.getParams()
        params.putString("action", "tap-body-parts")
        params.putString("location", "Body")
        // selected_body is logged as an Int, while action and location stay fixed for every
        // instance.
        params.putInt("selected_body", selectedBody)
        return params
    }

    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
