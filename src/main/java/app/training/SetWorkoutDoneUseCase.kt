/*
 * Marks a program workout done, keyed by program id and workout date rather than a workout id, by
 * passing all four params straight to WorkoutRepository.markProgramWorkoutDone and returning its
 * Observable unchanged.
 */
package app.training

import app.mapper.WorkoutRepository
import app.usecase2.UseCase
import io.reactivex.Observable
import javax.inject.Inject

class SetWorkoutDoneUseCase @Inject constructor(
        private val trainingsRepository: WorkoutRepository
) : UseCase<Observable<Boolean>, SetWorkoutDoneUseCase.Params>() {

    data class Params(
            val programId: Int,
            val workoutDate: String,
            val doneAt: String,
            val exercisesSkipped: List<String>
    )

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository.markProgramWorkoutDone(
                params.programId,
                params.workoutDate,
                params.doneAt,
                params.exercisesSkipped
        )
    }
}
