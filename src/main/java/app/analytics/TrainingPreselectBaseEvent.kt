/*
 * Logs a tap that preselects a training in the plan list. It records which training was tapped and
 * whether the user chose to continue it or start anew.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingPreselectBaseEvent(private val id: Int,
                                          private val continuationSelected: Boolean
) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_preselect")
            it.putString("location", "TrainingPlanList")
            // Here training_id is written as a String, so 42 becomes "42", unlike the events that
            // use putInt.
            it.putString("training_id", id.toString())
            // true is sent as "continue" and false as "new".
            it.putString("training_selected", if (continuationSelected) "continue" else "new")
        }
}
