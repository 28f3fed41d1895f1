package app.dashboard2

import javax.inject.Inject

import health.model.FitPeriodData
import app.usecase2.UseCase
import java.time.LocalDate
import io.reactivex.Single
import app.progress.ProgressRepository

class DashboardUseCase @Inject constructor(private val repository: ProgressRepository) :
  UseCase<Single<FitPeriodData>, DashboardUseCase.DashboardParams>() {

  override fun run(params: DashboardParams): Single<FitPeriodData> {
    // Emits one value only after all four repository sources have emitted; an error from any
    // source fails the whole Single. getGoal reads the heart points goal and getTotalSteps the
    // steps goal.
    return Single.zip(
      repository.getStepsForPeriod(params.startDate, params.endDate),
      repository.getHeartPointsForPeriod(params.startDate, params.endDate),
      repository.getGoal(),
      repository.getTotalSteps(),
      { steps, hearts, heartsGoal, stepsGoal -> FitPeriodData(steps, stepsGoal, hearts, heartsGoal) })
  }

  data class DashboardParams(val startDate: LocalDate, val endDate: LocalDate)
}
