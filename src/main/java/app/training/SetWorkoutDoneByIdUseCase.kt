/*
 * Marks a single workout, identified by its id, as done by forwarding the id, completion time and
 * skipped exercise list to WorkoutRepository.markSingleWorkoutDone and returning its Observable
 * unchanged.
 */
package app.training

import app.mapper.WorkoutRepository
import app.usecase2.UseCase
import io.reactivex.Observable
import javax.inject.Inject

class SetWorkoutDoneByIdUseCase @Inject constructor(
    private val trainingsRepository: WorkoutRepository
) : UseCase<Observable<Boolean>, SetWorkoutDoneByIdUseCase.Params>() {

    data class Params(
        val workoutId: Int,
        val doneAt: String,
        val exercisesSkipped: List<String>
    )

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository.markSingleWorkoutDone(
            params.workoutId,
            params.doneAt,
            params.exercisesSkipped
        )
    }
}
