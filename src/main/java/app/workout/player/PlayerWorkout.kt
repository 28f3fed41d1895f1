/*
 * Tracks a cursor of group index and exercise index through a workout's nested exercise groups,
 * and derives the remaining duration and a one-based overall position from it. Callers move the
 * cursor by setting the indices or calling moveBack. The finish and validity checks detect when
 * the exercise index has passed its group's end or the group index has passed the list. Most other
 * accessors index groups[groupIndex] directly, so they need a valid position first. Equality and
 * hashing use only details, id and date.
 */
package app.workout.player

import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseGroupEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

class PlayerWorkout(
    val details: WorkoutDetailsEntity,
    val id: Int,
    val date: String?
) {

    /**
     * Sums durationWithPreview from the current exercise to the end; with groups of sizes [3,2] at
     * group 0, exercise 1, it adds two exercises from group 0 plus both of group 1. Returns 0 once
     * groupIndex reaches groups.size.
     */
    val remainingDuration: Int get() {
        var time = 0
        for (index1 in groupIndex until groups.size) {
            val startIndex2: Int = if (index1 == groupIndex) {
                exerciseIndex
            } else {
                0
            }
            for (index2 in startIndex2 until groups[index1].exercises.size) {
                time += groups[index1].exercises[index2].durationWithPreview
            }
        }

        return time
    }

    /**
     * At group 2, exercise 1, with earlier groups of sizes 3 and 4, the position is 1+1+3+4 = 9.
     */
    val overallPosition: Int get() {
        var position = exerciseIndex + 1
        if (groupIndex != 0) {
            for (index in 0 until groupIndex) {
                position += groups[index].exercises.size
            }
        }

        return position
    }

    /**
     * Zero-based; may equal the group's size after advancing, which isFinished reports.
     */
    var exerciseIndex = 0
    var groupIndex = 0
    /**
     * No method here reads completedCount, timestamp, paused or history; they are stored for
     * callers.
     */
    var completedCount = 0
    var timestamp: Long = 0
    var paused = false

    val groups: List<ExerciseGroupEntity> = details.exerciseGroups
    fun hasTeaser() = details.teaser?.fileEntity != null

    val history: MutableList<String> = mutableListOf()

    /**
     * isAfterLastGroup is tested first, so isGroupFinished never reads past the group list.
     */
    fun isFinished(): Boolean {
        return (isAfterLastGroup()
                || isGroupFinished)
    }

    fun isOnLastPosition(): Boolean = groups.size - 1 == groupIndex
                && groups[groupIndex].exercises.size - 1 == exerciseIndex

    /**
     * Expects the cursor not at the start (see isAtStart). From group 1, exercise 0, with group 0
     * of size 3, it moves to group 0, exercise 2.
     */
    fun moveBack() {
        when (isFirstInGroup()) {
            true -> {
                groupIndex--
                exerciseIndex = groups[groupIndex].exercises.size - 1
            }
            false -> exerciseIndex--
        }
    }

    /**
     * The group bound is checked before groups[groupIndex] is read, through short-circuit
     * evaluation.
     */
    private fun isValidPosition(groupIndex: Int, exerciseIndex: Int): Boolean {
        return when (groupIndex <= groups.size - 1 && exerciseIndex <= groups[groupIndex].exercises.size - 1) {
            true -> true
            false -> false
        }
    }

    private val isGroupFinished: Boolean
        get() = (groups[groupIndex].exercises.size <= exerciseIndex)

    fun isAfterLastGroup(): Boolean = (groups.size <= groupIndex)

    fun isOnLastExercise(): Boolean = (groupIndex == groups.size - 1
                && exerciseIndex == groups[groupIndex].exercises.size - 1)

    fun isLastInGroup(): Boolean = (groups[groupIndex].exercises.size - 1 == exerciseIndex)

    private fun isFirstInGroup(): Boolean {
        return exerciseIndex == 0
    }

    /**
     * True when exerciseIndex equals its group's size or groupIndex equals groups.size.
     */
    fun isPositionInvalid(): Boolean = !isValidPosition(groupIndex, exerciseIndex)

    val currentExercise: ExerciseDetailsEntity? get() {
        return details.exerciseGroups?.get(groupIndex)?.exercises?.get(exerciseIndex)
    }

    val currentGroup: ExerciseGroupEntity? get() {
        return details.exerciseGroups?.get(groupIndex)
    }

    /**
     * The cursor, pause state and history are left out, so two workouts at different positions
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerWorkout) return false

        // Compare the properties of the two PlayerWorkout objects individually
        if (this.details != other.details) return false
        if (this.id != other.id) return false
        if (this.date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = details.hashCode()
        result = 31 * result + id
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerWorkout(details=$details, id=$id, date=$date)"
    }

    /**
     * Returns the literal text "null" when the exercise or its title is null.
     */
    val currentExerciseTitle: String get() {
        val exercise: ExerciseDetailsEntity? = groups[groupIndex].exercises[exerciseIndex]
        return exercise?.title ?: "null"
    }

    fun isAtStart(): Boolean = groupIndex == 0 && exerciseIndex == 0


}
