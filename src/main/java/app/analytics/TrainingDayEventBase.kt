/*
 * Base for the TrainingDay ScreenEvent. Its params carry the workout and, when it is known, the
 * program the workout belongs to.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingDayEventBase(
    private val programId: Int?,
    private val workoutId: Int
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            // Here programId goes under source_training_id and workoutId under training_id,
            // whereas the other events put the workout under training_day_id.
            programId?.run { putInt("source_training_id", programId) }
            putInt("training_id", workoutId)
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "TrainingDay"
    }
}
