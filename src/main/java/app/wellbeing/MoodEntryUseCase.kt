/*
 * Forwards a mood value to WellbeingInteractor.sendMood and returns its Observable<Boolean>
 * unchanged. Params wraps the single integer.
 */
package app.wellbeing

import javax.inject.Inject

import app.usecase2.UseCase
import io.reactivex.Observable
import wellbeing.WellbeingInteractor

class MoodEntryUseCase @Inject constructor(
    private val wellbeingRepository: WellbeingInteractor
) : UseCase<Observable<Boolean>, MoodEntryUseCase.Params>() {

    override fun run(params: Params): Observable<Boolean> {
        return wellbeingRepository.sendMood(params.mood)
    }

    data class Params(
        val mood: Int,
    )
}
