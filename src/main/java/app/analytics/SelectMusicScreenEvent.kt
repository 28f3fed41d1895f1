/*
 * Builds the user_action LogEvent for tapping select music in the TrainingPlayer. The bundle
 * matches the resume-exercise event except for the action.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class SelectMusicScreenEvent(
    private val programId: Int?,
    private val workoutId: Int
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("action", "tap-select_music")
            putString("location", "TrainingPlayer")
            // training_id appears only for a non-null programId, while training_day_id is always
            // present.
            programId?.run { putInt("training_id", programId) }
            putInt("training_day_id", workoutId)
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "user_action"
    }
}
