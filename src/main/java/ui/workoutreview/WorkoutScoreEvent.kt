/*
 * User-action event for tapping a challenge score, which logs the enum name and adds no location
 * of its own.
 */
package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class WorkoutScoreEvent(private val challenge: WorkoutChallenge) : AnalyticsEvent{
    override val params get() = super.params.apply {
        putString("action", "tap-workout_score")
        putString("workout_score", challenge.name)
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
