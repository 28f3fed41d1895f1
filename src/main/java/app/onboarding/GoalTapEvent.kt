/*
 * Analytics event for tapping a goal option: it adds action, location and the selected goal number
 * to the inherited params bundle, and logs as a "user_action" event.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class GoalTapEvent(private val selectedGoal: Int) : AnalyticsEvent
{
    override val params: Bundle get() {
        val params = super.params
        params.putString("action", "tap-goal")
        params.putString("location", "Goal")
        params.putInt("selected_goal", selectedGoal)
        return params
    }

    override val screen: AnalyticsTracker.TrackingEvent get() {
        return AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    }
}
