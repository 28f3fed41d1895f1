package domain.hydration

import app.usecase2.UseCase
import data.repository.HydrationRepository
import io.reactivex.Observable

/**
 * Takes no parameters; the companion object only fills the parameter type.
 */
class RemoveHydrationUseCase(private val hydrationRepository: HydrationRepository) :
    UseCase<Observable<Int>, UseCase.Companion>() {

    override fun run(params: Companion): Observable<Int> =
        hydrationRepository.removeHydrationPortion()
}
