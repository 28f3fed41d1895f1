/*
 * Logs a tap that starts a training as a user_action. The location and the presence of training_id
 * depend on whether a program is given.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingStartBaseEvent(private val programId: Int?, private val workoutId: Int,
                                      private val trainingFinished: Boolean) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_start")
            // A non-null program adds training_id and uses TrainingDay. Otherwise only the
            // location TrainingPlanDetails_single is set.
            if (programId != null) {
                it.putInt("training_id", programId)
                it.putString("location", "TrainingDay")
            } else {
                it.putString("location", "TrainingPlanDetails_single")
            }
            it.putInt("training_day_id", workoutId)
            // true is sent as "yes" and false as "no".
            it.putString("training_finished", if (trainingFinished) "yes" else "no")
        }
}
