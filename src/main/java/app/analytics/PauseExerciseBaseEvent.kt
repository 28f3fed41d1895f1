/*
 * Logs the pause tap in the training player as a user_action, keyed by training day and also by
 * program when one is given.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class PauseExerciseBaseEvent(private val programId: Int?, private val workoutId: Int) : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-pause_exercise")
            it.putString("location", "TrainingPlayer")
            // A null program leaves out training_id, while training_day_id is written in every
            // case.
            if (programId != null) {
                it.putInt("training_id", programId)
            }
            it.putInt("training_day_id", workoutId)
        }
}
