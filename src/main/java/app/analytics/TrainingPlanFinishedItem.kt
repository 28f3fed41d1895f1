package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * The view of the program-finished notice, with the program id.
 */
class TrainingPlanFinishedItem(private val programId: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingPlanFinished")
    override val params: Bundle
        get() = defaultBundle.also {
            it.putInt("training_id", programId)
        }
}
