package domain.hydration

import app.usecase2.UseCase
import data.repository.HydrationRepository
import kg.l_2

/**
 * Takes no parameters; the companion object only fills the parameter type.
 */
class RemoveHydrationUseCase(private val hydrationRepository: HydrationRepository) :
    UseCase<l_2<Int>, UseCase.Companion>() {

    override fun run(params: Companion): l_2<Int> =
        hydrationRepository.removeHydrationPortion()
}
