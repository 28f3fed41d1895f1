/*
 * Records a tap on an alternative program as a user_action LogEvent. params builds on
 * defaultBundle with a fixed location and action, plus the program the user came from and the one
 * chosen.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class AlternativeProgramEvent(
    private val sourceTrainingId: Int,
    private val alternativeTrainingId: Int
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("location", "TrainingPlanDetails")
            putString("action", "tap-alternative_program")
            putInt("source_training_id", sourceTrainingId)
            putInt("training_id", alternativeTrainingId)
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "user_action"
    }
}
