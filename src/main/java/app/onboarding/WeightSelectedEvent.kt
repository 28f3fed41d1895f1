/*
 * Base for the "user_action" analytics event sent when a weight is tapped. It adds the action, the
 * location, the weight as an integer and the unit name to the inherited parameters.
 */
package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class WeightSelectedEvent(private val weight: Int, private val unit: String) : AnalyticsEvent {
    override val params get() = super.params.apply {
        putString("action", "tap-weight")
        putString("location", "Weight")
        putInt("selected_weight", weight)
        putString("weight_unit", unit)
    }

    override val screen get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
