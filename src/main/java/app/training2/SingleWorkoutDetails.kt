/*
 * Holds one parcelable workout's details and derives its exercise count, formatted duration and
 * active total from the exercise groups, leaving out every exercise whose uniqueId is listed in
 * exercisesSkipped. The derived values are recomputed on each read, so changing the mutable
 * exercisesSkipped list changes all three at once. The program, completion and lock fields are
 * fixed values for this kind of workout.
 */
package app.training2

import java.text.DecimalFormat
import java.util.Date
import kotlinx.parcelize.Parcelize
import training.Difficulty
import training2.TrainingExerciseGroup
import training2.TrainingFile

@Parcelize
data class SingleWorkoutDetails(
        override val trainingId: Int,
        override val name: String,
        val description: String,
        override val duration: Int,
        override val image: String,
        val initialAudio: String,
        val exercisesCount: Int,
        override val exerciseGroups: List<TrainingExerciseGroup>?,
        val audio: List<TrainingFile>,
        val images: List<TrainingFile>,
        val video: List<TrainingFile>,
        val difficulty: Difficulty?,
        var exercisesSkipped: List<String>,
        val teaser: Teaser?
): Workout {

    /**
     * A null exerciseGroups list counts as empty and gives 0. Otherwise each group adds its
     * exercises whose uniqueId is not in exercisesSkipped.
     */
    override fun countExercises(): Int {
        return (exerciseGroups ?: listOf()).sumBy {
            it.exercises.filter { !exercisesSkipped.contains(it.uniqueId) }.size
        }
    }

    override val formattedDuration: String get() {
        // Each kept exercise adds its duration plus its previewDuration. A null group list sums to
        // 0.
        val sum = (exerciseGroups ?: listOf())
                .sumBy {
                    it.exercises
                            .filter {  !exercisesSkipped.contains(it.uniqueId)}
                            .sumBy {
                                it.duration + it.previewDuration
                            }
                }


        // The total is split by 60 and the remainder is padded to two digits. For example, 125
        // gives "2:05", and 3725 gives "62:05" because the first part is not capped. A total of 0
        // gives "0:00".
        return "${sum / 60}:${DecimalFormat("00").format(sum % 60)}"
    }

    /**
     * Sums energyExpenditure over the same kept exercises that countExercises and
     * formattedDuration use.
     */
    override val activeSeconds: Int get() {
        return (exerciseGroups ?: listOf())
                .sumBy {
                    it.exercises
                            .filter {  !exercisesSkipped.contains(it.uniqueId)}
                            .sumBy {
                                it.energyExpenditure
                            }
                }
    }

    /**
     * A single workout carries no completion time, program name or program id, and it is never
     * locked.
     */
    override val workoutDoneAt: Date? get() {
        return null
    }


    override val programName: String? get() {
        return null
    }


    override val programId: Int? get() {
        return null
    }

    override val isLocked: Boolean get() {
        return false
    }
}
