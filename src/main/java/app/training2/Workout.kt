package app.training2

import android.os.Parcelable
import java.util.Date
import kotlin.math.ceil

interface Workout : Parcelable {
    val programId: Int?
    val programName: String?
    val trainingId: Int
    val name: String
    val image: String
    val exerciseGroups: List<ExerciseGroup>?
    val formattedDuration: String
    val workoutDoneAt: Date?
    val duration: Int
    val isLocked: Boolean
    val activeSeconds: Int
    /** The line under the name on the workout screen: the program it belongs to. */
    val subtitle: String?
        get() = programName
    /**
     * Length of workout in minutes
     */
    val minutes: Int
        get() = ceil(duration.toFloat() / 60).toInt()
    /**
     * Single string for short duration
     */
    val shortDuration: String
        get() {
            // This truncates, unlike minutes, which rounds up: 150 seconds shows "2 min" here but
            // gives 3 minutes. Only durations under 60 seconds show seconds.
            val minutes = duration / 60
            val seconds = duration - minutes * 60
            return when {
                minutes != 0 -> "$minutes min"
                else -> "$seconds sec."
            }
        }

    fun countExercises(): Int
}
