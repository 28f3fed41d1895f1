/*
 * Base for the TrainingPlanDetails_single ScreenEvent. params adds only training_id to
 * defaultBundle, so each instance sends that one id besides the default entries.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingDetailsEventBase(
    private val trainingId: Int
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            putInt("training_id", trainingId)
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "TrainingPlanDetails_single"
    }
}
