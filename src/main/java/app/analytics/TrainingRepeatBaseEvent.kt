/*
 * Logs a tap that repeats or restarts a training. Whether a program exists decides which action
 * and location are sent, and the day and finished flag are always added.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingRepeatBaseEvent(private val programId: Int?, private val workoutId: Int,
                                       private val trainingFinished: Boolean) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            // With a program, the bundle gets tap-training_repeat at TrainingDay plus training_id.
            // With a null program it gets tap-training_restart at TrainingPlanDetails_single and
            // no training_id.
            if (programId != null) {
                it.putString("action", "tap-training_repeat")
                it.putString("location", "TrainingDay")
                it.putInt("training_id", programId)
            } else {
                it.putString("action", "tap-training_restart")
                it.putString("location", "TrainingPlanDetails_single")
            }
            it.putInt("training_day_id", workoutId)
            // true is sent as "yes" and false as "no".
            it.putString("training_finished", if (trainingFinished) "yes" else "no")
        }
}
