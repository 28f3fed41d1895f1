package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * The tap on one training day of a program's schedule: the program, the 1-based week and the
 * day's workout.
 */
class TrainingDayInfoItem(
    private val id: Int,
    private val week: Int,
    private val workoutId: Int
) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_day")
            it.putString("location", "TrainingPlanDetails")
            it.putString("training_id", id.toString())
            it.putString("training_week", week.toString())
            it.putString("workout_id", workoutId.toString())
        }
}
