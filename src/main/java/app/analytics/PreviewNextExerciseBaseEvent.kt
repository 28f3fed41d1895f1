/*
 * Logs a tap on the next-exercise preview in the training player. It records the training day, the
 * upcoming exercise name and the day's name, plus the program when there is one.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class PreviewNextExerciseBaseEvent(private val programId: Int?, private val workoutId: Int,
                                            private val exerciseName: String?, private val trainingDayName: String?
) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-preview_next_exercise")
            it.putString("location", "TrainingPlayer")
            // training_id is added only for non-null programs.
            if (programId != null) {
                it.putInt("training_id", programId)
            }
            it.putInt("training_day_id", workoutId)
            // A null exerciseName or trainingDayName is passed to the bundle as is.
            it.putString("exercise", exerciseName)
            it.putString("trainingplan", trainingDayName)
        }
}
