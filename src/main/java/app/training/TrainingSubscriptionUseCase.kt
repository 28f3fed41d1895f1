/*
 * Fetches the user's training program metadata from TrainingRepository and routes it to the
 * caller's Callbacks, returning the repository's Disposable so the caller can cancel the fetch.
 */
package app.training

import javax.inject.Inject

import app.diet.TrainingProgramMetadata
import app.mapper.TrainingRepository
import app.usecase2.UseCase
import io.reactivex.disposables.Disposable

class TrainingSubscriptionUseCase @Inject constructor(
        private val trainingsDataService: TrainingRepository
) : UseCase<Disposable, TrainingSubscriptionUseCase.Callbacks>() {

    override fun run(params: Callbacks): Disposable {
        return trainingsDataService.fetchUserData({
            if (it != null) {
                params.onNext(it)
            } else {
                // A null result is reported as an error, so onNext only ever receives non-null
                // metadata.
                params.onError()
            }
        }, {
            params.onError()
        })
    }

    class Callbacks(
            val onNext: (TrainingProgramMetadata) -> Unit,
            val onError: () -> Unit
    )
}
