/*
 * Sends interruption feedback for a workout: the program and workout ids, a PauseFeedbackReason
 * and an optional comment go unchanged to WorkoutRepository.saveInterruptedSurvey, whose
 * Observable is returned as is.
 */
package app.training

import javax.inject.Inject

import app.mapper.WorkoutRepository
import app.usecase2.UseCase
import io.reactivex.Observable
import workout.interruption.PauseFeedbackReason

class SubmitFeedbackUseCase @Inject constructor(
        private val trainingsRepository: WorkoutRepository
) : UseCase<Observable<Boolean>, SubmitFeedbackUseCase.Params>() {

    data class Params(
            val programId : Int,
            val workoutId : Int,
            val reason : PauseFeedbackReason,
            val comment: String?
    )

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository.saveInterruptedSurvey(
                params.programId,
                params.workoutId,
                params.reason,
                params.comment
        )
    }
}
