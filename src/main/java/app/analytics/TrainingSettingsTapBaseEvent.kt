/*
 * Logs a tap on training settings as a user_action. The location depends on whether the workout
 * belongs to a program.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingSettingsTapBaseEvent(private val programId: Int?, private val workoutId: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_settings")
            // With a program, training_id is added and the location is TrainingDay. Without one,
            // the location is TrainingPlanDetails_single. training_day_id is added in both cases.
            if (programId != null) {
                it.putInt("training_id", programId)
                it.putString("location", "TrainingDay")
            } else {
                it.putString("location", "TrainingPlanDetails_single")
            }
            it.putInt("training_day_id", workoutId)
        }

}
