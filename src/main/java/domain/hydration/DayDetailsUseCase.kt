/*
 * Use case that loads hydration details for Params.date from HydrationRepository. It emits null
 * when the response has no user data.
 */
package domain.hydration

import javax.inject.Inject

import app.hydration2.HydrationDetails
import app.usecase2.UseCase
import data.repository.HydrationRepository
import java.time.LocalDate
import io.reactivex.Observable

class DayDetailsUseCase @Inject constructor(private val profileRepository: HydrationRepository) :
    UseCase<Observable<HydrationDetails?>, DayDetailsUseCase.Params>() {
    override fun run(params: Params): Observable<HydrationDetails?> =
        profileRepository.getDayDetails(params.date)

    data class Params(val date: LocalDate)
}
