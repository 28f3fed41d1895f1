/*
 * Screen event for the Workout-feedback screen that carries the workout id, and also the program
 * id and date when they are present.
 */
package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class TrainingFeedbackScreenEvent(private val programId: Int?, private val workoutId: Int, private val date: String?)
    : AnalyticsEvent{
    /**
     * Only the workout id is always written; a null program id or date adds no key.
     */
    override val params get() = super.params.apply {
        programId?.let {

            putInt("training_id", it)
        }
        putInt("training_day_id", workoutId)
        date?.let {
            putString("training_date", it)
        }
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.ScreenEvent("Workout-feedback")
}
