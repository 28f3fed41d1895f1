/*
 * Checks in Realm whether today's workout has been marked done: it finds the first
 * WorkoutDetailsEntity whose date text equals today's yyyy-MM-dd string and returns true only if
 * workoutDoneAt is set.
 */
package app.providers

import javax.inject.Inject

import app.usecase2.NoParamsUseCase
import io.realm.Realm
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

class WorkoutDoneUseCase @Inject constructor() : NoParamsUseCase<Boolean>() {
    private val realm: Realm by lazy { Realm.getDefaultInstance() }

    private fun queryTodayWorkout(): WorkoutDetailsEntity? {
        val pattern = "yyyy-MM-dd"
        val date = LocalDate.now().format(DateTimeFormatter.ofPattern(pattern))

        return realm.where(WorkoutDetailsEntity::class.java)
            .equalTo("date", date)
            .findFirst()
    }

    override fun run(params: Unit): Boolean {
        try {
            val workout = queryTodayWorkout()
            // No entity for today and an entity with a null workoutDoneAt both give false.
            return workout?.workoutDoneAt != null
        } finally {
            realm.close()
        }
    }
}
