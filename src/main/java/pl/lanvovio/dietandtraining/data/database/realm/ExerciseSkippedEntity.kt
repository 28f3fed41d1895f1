/*
 * Marks one exercise of one workout as skipped on a date, and init must run first because it fills
 * the lateinit fields and the combined key.
 */
package pl.lanvovio.dietandtraining.data.database.realm

import io.realm.RealmObject

open class ExerciseSkippedEntity : RealmObject() {

    var workoutId: Int = -1
    lateinit var exerciseId: String
    var date: String? = null
    lateinit var exerciseWithDateId: String

    fun init(workoutId: Int, exerciseId: String, date: String?) {
        // Joins workout, exercise and date with colons, so a null date gives a key such as
        // 7:squat:null.
        exerciseWithDateId = "$workoutId:$exerciseId:$date"
        this.workoutId = workoutId
        this.exerciseId = exerciseId
        this.date = date
    }
}
