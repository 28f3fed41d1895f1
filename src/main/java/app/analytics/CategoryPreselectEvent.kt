/*
 * Describes a tap on a preselected workout category in the training plan list as a user_action log
 * event, adding the tapped category type to the default bundle.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class CategoryPreselectEvent(private val categoryType: String) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("action", "tap-category_preselect")
            putString("location", "TrainingPlanList")
            putString("workout_category", categoryType)
        }
}
