/*
 * User-action event for tapping the workout comment, tagged with a fixed action and the
 * Workout-feedback3 location.
 */
package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class WorkoutCommentEvent() : AnalyticsEvent{
    override val params get() = super.params.apply {
        putString("action", "tap-workout_comment")
        putString("location", "Workout-feedback3")
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
