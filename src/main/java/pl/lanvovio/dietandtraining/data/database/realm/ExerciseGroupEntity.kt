/*
 * Stores a training exercise group as a Realm object, and Mapper builds these from training groups
 * while mapping each group's exercises through ExerciseDetailsEntity's mapper. The group type is
 * kept as its enum name string, so the is-checks compare names and getType parses the name back.
 * getExerciseRound uses repeatCounter to split the exercise list into equal rounds.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import training2.ExerciseGroupType
import training2.TrainingExerciseGroup
import kotlin.math.ceil

open class ExerciseGroupEntity : RealmObject() {

    var uniqueId: String? = null
    var id: Int = 0
    var title: String? = null
    private var type: String? = null
    var repeatCounter: Int = 1
    var exercises: RealmList<ExerciseDetailsEntity> = RealmList()


    object Mapper {

        @JvmStatic
        fun from(workoutId: Int, exerciseGroups: List<TrainingExerciseGroup>?): RealmList<ExerciseGroupEntity>? {
            // A null input list yields null, not an empty list.
            if (exerciseGroups == null)
                return null

            val result = RealmList<ExerciseGroupEntity>()

            var i = 0
            for (exerciseGroup in exerciseGroups) {
                result.add(from(workoutId, exerciseGroup, i))
                i++
            }

            return result
        }

        fun from(workoutId: Int, exerciseGroup: TrainingExerciseGroup, position: Int): ExerciseGroupEntity {
            val result = ExerciseGroupEntity()
            // The list position keeps ids distinct when one group id appears twice in a workout,
            // for example 5-12-0 and 5-12-1.
            result.uniqueId = "${workoutId}-${exerciseGroup.getId()}-$position"
            result.id = exerciseGroup.getId()
            result.title = exerciseGroup.name
            result.setType(exerciseGroup.getType())
            result.repeatCounter = exerciseGroup.repeatCounter
            result.exercises = ExerciseDetailsEntity.Mapper.from(exerciseGroup.exercises)
            return result
        }
    }

    /**
     * Fails if type was never set or no longer names an enum constant.
     */
    fun getType(): ExerciseGroupType = ExerciseGroupType.valueOf(type!!)

    fun setType(type: ExerciseGroupType) {

        this.type = type.name
    }

    fun isBreak(): Boolean {

        return type == ExerciseGroupType.BREAK.name
    }

    fun isMainTraining(): Boolean {

        return type == ExerciseGroupType.MAINTRAINING.name
    }

    fun isWarmUp(): Boolean {

        return type == ExerciseGroupType.WARMUP.name
    }

    fun isStretching(): Boolean {

        return type == ExerciseGroupType.STRETCHING.name
    }

    fun isMultipleSeries(): Boolean {

        return repeatCounter > 1
    }

    fun getExerciseRound(exercise: ExerciseDetailsEntity): Int {
        // Integer division, so 9 exercises with repeatCounter 3 give 3 per round.
        val exercisesPerRound: Int = exercises.size / repeatCounter

        var exercisePos = -1
        for ((index, item) in exercises.withIndex()) {
            if (item.id == exercise.id) {
                exercisePos = index
                break
            }
        }
        // Turns the index into a 1-based position; index 4 becomes 5, and 5/3 rounds up to round
        // 2, while an exercise that is not found becomes 0 and so round 0.
        exercisePos++

        return ceil(exercisePos / exercisesPerRound.toFloat()).toInt()
    }
}
