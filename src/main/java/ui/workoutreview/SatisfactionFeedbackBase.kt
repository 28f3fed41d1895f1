/*
 * Shared base for satisfaction taps: logs a user_action and adds a fixed action and location to
 * the parent parameters.
 */
package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class SatisfactionFeedbackBase : AnalyticsEvent{

    override val params get() = super.params.apply {
        putString("action", "tap-workout_satisfaction" )
        putString("location", "Workout-feedback2")
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")

}
