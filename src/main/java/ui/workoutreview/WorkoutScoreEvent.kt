package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * Logs the challenge constant name as workout_score, with no location param.
 */
class WorkoutScoreEvent(private val challenge: WorkoutChallenge) : AnalyticsEvent{
    override fun getParams()= super.getParams().apply {
        putString("action", "tap-workout_score")
        putString("workout_score", challenge.name)
    }

    override fun getScreen(): AnalyticsTracker.TrackingEvent =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
