package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * Marks the comment tap only; carries no comment text or score.
 */
class WorkoutCommentEvent() : AnalyticsEvent{
    override fun getParams()= super.getParams().apply {
        putString("action", "tap-workout_comment")
        putString("location", "Workout-feedback3")
    }

    override fun getScreen(): AnalyticsTracker.TrackingEvent =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
