/*
 * Use case that adds an amount in a given unit to today's hydration by passing Params to
 * HydrationRepository.addHydration and emitting its Boolean result.
 */
package domain.hydration

import javax.inject.Inject

import app.hydration2.HydrationUnit
import app.usecase2.UseCase
import data.repository.HydrationRepository
import io.reactivex.Observable

class AddHydrationUseCase @Inject constructor(private val hydrationRepository: HydrationRepository) :
    UseCase<Observable<Boolean>, AddHydrationUseCase.Params>() {
    override fun run(params: Params): Observable<Boolean> =
        hydrationRepository.addHydration(params.hydration, params.unit)

    data class Params(val hydration: Int, val unit: HydrationUnit)
}
