/*
 * Parameterless use case that removes one hydration portion through HydrationRepository and emits
 * the resulting day total, or 0.
 */
package domain.hydration

import javax.inject.Inject

import app.usecase2.UseCase
import data.repository.HydrationRepository
import io.reactivex.Observable

class RemoveHydrationUseCase @Inject constructor(private val hydrationRepository: HydrationRepository) :
    UseCase<Observable<Int>, UseCase.NoParams>() {

    override fun run(params: UseCase.NoParams): Observable<Int> =
        hydrationRepository.removeHydrationPortion()
}
