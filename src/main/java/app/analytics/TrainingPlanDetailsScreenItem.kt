package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * The view of a program's details screen, with the program id.
 */
class TrainingPlanDetailsScreenItem(private val id: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingPlanDetails")
    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("training_id", id.toString())
        }
}
