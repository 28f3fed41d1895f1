package domain.hydration

import app.hydration2.HydrationUnit
import app.usecase2.UseCase
import data.repository.HydrationRepository
import kg.l_2

/**
 * Adds a hydration portion for today; the repository, not Params, fixes the date.
 */
class AddHydrationUseCase(private val hydrationRepository: HydrationRepository) :
    UseCase<l_2<Boolean>, AddHydrationUseCase.Params>() {
    override fun run(params: Params): l_2<Boolean> =
        hydrationRepository.addHydration(params.hydration, params.unit)

    data class Params(val hydration: Int, val unit: HydrationUnit)
}
