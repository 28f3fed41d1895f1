package app.training2

import android.os.Parcelable
import kotlin.math.ceil

interface ExerciseGroup : Parcelable {
    val name: String
    val exercises: List<Exercise>
    val rounds: Int
    val isCircuit: Boolean
        get() = rounds > 1

    val allExercises: List<Exercise>
        get() {
            // Needs at least two rounds and at least as many exercises as rounds. The count is
            // ceil(size / rounds), so 7 exercises over 3 rounds gives 3.
            if (rounds >= 2 && exercises.size >= rounds) {
                val exercisesCount = ceil(exercises.size.toFloat() / rounds).toInt()
                return exercises.take(exercisesCount)
            }
            return exercises
        }
}
