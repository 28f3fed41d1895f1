/*
 * Logs a tap on a week of a training plan on the plan details screen. Both the training id and the
 * week number are sent as Strings, so week 3 becomes "3".
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingWeekBaseEvent(private val id: Int, private val week: Int)
    : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_week")
            it.putString("location", "TrainingPlanDetails")
            it.putString("training_id", id.toString())
            it.putString("training_week", week.toString())
        }
}
