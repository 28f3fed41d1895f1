/*
 * Screen event for the Workout-feedback2 screen, carrying the program and workout ids.
 */
package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class TrainingFeedbackIdsEvent(private val programId: Int?, private val workoutId: Int?) : AnalyticsEvent{
    /**
     * A null id adds no key at all, rather than a placeholder value.
     */
    override val params get() = super.params.apply {
        programId?.let{
            putInt("training_id", it)
        }
        workoutId?.let{
            putInt("training_day_id", it)
        }
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.ScreenEvent("Workout-feedback2")
}
