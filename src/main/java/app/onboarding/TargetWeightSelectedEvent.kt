/*
 * Base for the analytics event logged as "user_action" when a target weight is tapped. It adds the
 * action, the location, the weight as an integer and the unit name to the inherited parameters.
 */
package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TargetWeightSelectedEvent(private val targetWeight: Int, private val unit: String) : AnalyticsEvent {
    override val params get() = super.params.apply {
        putString("action", "tap-target-weight")
        putString("location", "Target-weight")
        putInt("target_weight", targetWeight)
        putString("weight_unit", unit)
    }

    override val screen get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
