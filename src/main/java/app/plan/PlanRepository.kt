package app.plan

import javax.inject.Inject

import app.data.ApiDataSource
import app.data.CachedRepository
import app.ext.toDate
import app.workout.calendar.PlanWorkoutQuery
import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import workout.PlanWorkoutDetails
import workout.WorkoutStatus
import java.time.LocalDate

/**
 * The plan of one day (GraphQL PlanWorkout): the day's program, workout and status.
 */
class PlanRepository @Inject constructor(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    /**
     * A response without an entry for the date fails with NoSuchElementException.
     */
    fun getDayPlan(date: LocalDate): Observable<PlanWorkoutDetails?> =
        query(PlanWorkoutQuery(DateWrapper(date.toDate())))
            .map { toDetails(it) ?: throw NoSuchElementException("No plan for $date") }

    /**
     * Missing ids and counts become 0; a status the app does not know becomes NO_WORKOUT_PLANNED.
     */
    private fun toDetails(response: Response<PlanWorkoutQuery.Data>): PlanWorkoutDetails? {
        val day = response.data?.me?.videoWorkout?.workoutsCalendar?.firstOrNull() ?: return null
        return PlanWorkoutDetails(
            programId = day.program?.id ?: 0,
            workoutId = day.workout?.id ?: 0,
            programName = day.program?.name,
            workoutName = day.workout?.name,
            workoutImage = day.workout?.image,
            exerciseCount = day.exerciseCount ?: 0,
            workoutTime = day.workoutTime ?: 0,
            energyExpenditure = day.energyExpenditure ?: 0,
            status = WorkoutStatus.values().firstOrNull { it.name == day.status?.name }
                ?: WorkoutStatus.NO_WORKOUT_PLANNED,
            workoutDate = day.workoutDate.date,
            programDay = day.userProgram?.dayNo ?: 0,
            programDays = day.userProgram?.length ?: 0,
        )
    }
}
