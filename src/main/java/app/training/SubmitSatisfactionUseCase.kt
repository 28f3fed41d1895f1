/*
 * Submits the after-training survey: the challenge rating, satisfaction and optional comment for a
 * workout are passed unchanged to WorkoutRepository.saveAfterTrainingSurvey, and its Observable is
 * returned.
 */
package app.training

import javax.inject.Inject

import app.mapper.WorkoutRepository
import app.usecase2.UseCase
import io.reactivex.Observable
import ui.workoutreview.Satisfaction
import ui.workoutreview.WorkoutChallenge

class SubmitSatisfactionUseCase @Inject constructor(
        private val trainingsRepository: WorkoutRepository
) : UseCase<Observable<Boolean>, SubmitSatisfactionUseCase.Params>() {

    data class Params(
            val programId : Int?,
            val workoutId : Int,
            val challenge : WorkoutChallenge,
            val satisfaction : Satisfaction,
            val comment: String?
    )

    override fun run(params: Params): Observable<Boolean> {
        return trainingsRepository.saveAfterTrainingSurvey(
                params.programId,
                params.workoutId,
                params.challenge,
                params.satisfaction,
                params.comment
        )
    }
}
