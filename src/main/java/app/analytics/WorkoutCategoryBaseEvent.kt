/*
 * Reports a view of the CategoryWorkoutList screen and adds only the workout category to the
 * default bundle.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class WorkoutCategoryBaseEvent(private val categoryType: String) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("CategoryWorkoutList")

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("workout_category", categoryType)
        }
}
