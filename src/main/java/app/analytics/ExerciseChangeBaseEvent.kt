/*
 * Builds the user_action log event for a tap that moves between exercises in the training player.
 * It records the training day, the direction, the exercise and plan names, and the program when
 * one exists.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class ExerciseChangeBaseEvent(private val programId: Int?, private val workoutId: Int, private val nextExercise: Boolean,
                                       private val exerciseName: String?, private val workoutName: String?) : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-change_exercise")
            it.putString("location", "TrainingPlayer")
            // When the workout has no program, training_id is left out of the bundle rather than
            // filled with a placeholder.
            if (programId != null) {
                it.putInt("training_id", programId)
            }
            it.putInt("training_day_id", workoutId)
            // true is sent as "next" and false as "previous".
            it.putString("exercise_change", if (nextExercise) "next" else "previous")
            it.putString("exercise", exerciseName)
            it.putString("trainingplan", workoutName)
        }
}
