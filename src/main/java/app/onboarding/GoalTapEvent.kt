package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class GoalTapEvent(private val selectedGoal: Int) : AnalyticsEvent
{
    override fun getParams(): Bundle {
        val params = super.getParams()
        params.putString("action", "tap-goal")
        params.putString("location", "Goal")
        // The goal is logged as an Int under selected_goal; action and location never change.
        params.putInt("selected_goal", selectedGoal)
        return params
    }

    override fun getScreen(): AnalyticsTracker.TrackingEvent {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
