package app.wellbeing

import app.usecase2.UseCase
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import wellbeing.WellbeingInteractor

class WellbeingScoreUseCase(
    private val wellbeingRepository: WellbeingInteractor
) : UseCase<Flow<Int>, WellbeingScoreUseCase.Params>() {

    /**
     * Passes the date straight to the interactor and returns its flow unchanged.
     */
    override fun execute(params: Params): Flow<Int> {
        return wellbeingRepository.loadLevel(params.date)
    }

    data class Params(
        val date: LocalDate,
    )
}
