/*
 * Builds the user_action LogEvent for tapping continue on a training, and chooses the location by
 * whether a program id is known.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class FinishedTrainingEventBase(
    private val programId: Int?,
    private val workoutId: Int,
    private val trainingFinished: Boolean
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("action", "tap-training_continue")
            // A null programId sends location TrainingPlanDetails_single and no training_id. A
            // programId of 7 sends training_id 7 and location TrainingDay.
            if (programId == null) {
                putString("location", "TrainingPlanDetails_single")
            } else {
                putInt("training_id", programId)
                putString("location", "TrainingDay")
            }
            putInt("training_day_id", workoutId)
            // The flag goes out as the string yes or no, not as a boolean.
            putString("training_finished", if(trainingFinished) "yes" else "no")
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "user_action"
    }
}
