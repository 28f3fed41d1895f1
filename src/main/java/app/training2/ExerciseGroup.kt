/*
 * A parcelable named group of exercises with a repeat counter; more than one repeat marks it as a
 * circuit.
 */
package app.training2

import android.os.Parcelable
import kotlin.math.ceil

interface ExerciseGroup : Parcelable {
    val name: String
    val exercises: List<Exercise>
    val repeatCounter: Int
    val isCircuit: Boolean
        get() = repeatCounter > 1

    val allExercises: List<Exercise>
        get() {
            // Six exercises with repeatCounter 3 give ceil(6/3) = 2, so only the first 2 are
            // returned. A counter below 2, or fewer exercises than the counter, returns the whole
            // list.
            if (repeatCounter >= 2 && exercises.size >= repeatCounter) {
                val exercisesCount = ceil(exercises.size.toFloat() / repeatCounter).toInt()
                return exercises.take(exercisesCount)
            }
            return exercises
        }
}
