package app.wellbeing

import app.usecase2.UseCase
import kotlinx.coroutines.flow.Flow
import wellbeing.WellbeingInteractor

class MoodEntryUseCase(
    private val wellbeingRepository: WellbeingInteractor
) : UseCase<Flow<Boolean>, MoodEntryUseCase.Params>() {

    /**
     * Forwards the mood value as given; this class does no range check.
     */
    override fun execute(params: Params): Flow<Boolean> {
        return wellbeingRepository.sendMood(params.mood)
    }

    data class Params(
        val mood: Int,
    )
}
