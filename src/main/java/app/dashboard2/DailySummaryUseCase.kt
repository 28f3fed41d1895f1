package app.dashboard2

import javax.inject.Inject

import health.model.FitDayData
import app.usecase2.UseCase
import java.time.LocalDate
import io.reactivex.Single
import app.progress.ProgressRepository

class DailySummaryUseCase @Inject constructor(private val repository: ProgressRepository) :
  UseCase<Single<FitDayData>, DailySummaryUseCase.DailySummaryParams>() {

  override fun run(params: DailySummaryParams): Single<FitDayData> {
    // Values reach the lambda in source order: calories for the date, steps for the date, goal,
    // then total steps. getGoal reads the heart points goal and getTotalSteps the steps goal.
    return Single.zip(
      repository.getCaloriesOn(params.date),
      repository.getStepsOn(params.date),
      repository.getGoal(),
      repository.getTotalSteps(),
      { steps, hearts, heartsGoal, stepsGoal -> FitDayData(steps, stepsGoal, hearts, heartsGoal) })
  }

  data class DailySummaryParams(val date: LocalDate)
}
