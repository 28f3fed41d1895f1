/*
 * Hands the requested date to PlanRepository.getDayPlan and returns that stream unchanged; the
 * element type allows a null when no workout details are emitted for the day.
 */
package timeline

import javax.inject.Inject

import android.annotation.SuppressLint
import app.plan.PlanRepository
import app.usecase2.UseCase
import io.reactivex.Observable
import workout.PlanWorkoutDetails
import java.time.LocalDate

class DayPlanUseCase @Inject constructor(
    private val planRepository: PlanRepository
) : UseCase<Observable<PlanWorkoutDetails?>, DayPlanUseCase.Params>() {

    @SuppressLint("CheckResult")
    override fun run(params: Params): Observable<PlanWorkoutDetails?> {
        return planRepository
            .getDayPlan(
                date = params.date
            )
    }

    data class Params(
        val date: LocalDate
    )
}
