/*
 * Passes a date to WellbeingInteractor.loadLevel and returns the resulting Observable<Int> as is.
 * It adds no mapping or scheduling of its own.
 */
package app.wellbeing

import javax.inject.Inject

import app.usecase2.UseCase
import io.reactivex.Observable
import java.time.LocalDate
import wellbeing.WellbeingInteractor

class WellbeingScoreUseCase @Inject constructor(
    private val wellbeingRepository: WellbeingInteractor
) : UseCase<Observable<Int>, WellbeingScoreUseCase.Params>() {

    override fun run(params: Params): Observable<Int> {
        return wellbeingRepository.loadLevel(params.date)
    }

    /**
     * Wraps the one date that run forwards to loadLevel.
     */
    data class Params(
        val date: LocalDate,
    )
}
