/*
 * Base for the feedback submit event, which logs a user_action carrying the chosen challenge and
 * the comment text.
 */
package ui.workoutreview

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class WorkoutFeedbackBase (private val challenge: WorkoutChallenge,
                                    private val comment: String) : AnalyticsEvent {

    override val params get() = super.params.apply {
        putString("action", "tap-workout_feedback_submit")
        putString("location", "Workout-feedback3")
        // The score is the enum constant's name, so HARD is sent as "HARD" and renaming a constant
        // changes the logged value.
        putString("workout_score", challenge.name)
        putString("workout_comment", comment)
    }

    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
