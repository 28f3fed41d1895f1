/*
 * Logs a tap that selects a training on the plan details screen as a user_action. The training id
 * is sent as a String, so 42 becomes "42".
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingSelectBaseEvent(private val id: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_select")
            it.putString("location", "TrainingPlanDetails")
            it.putString("training_id", id.toString())
        }
}
