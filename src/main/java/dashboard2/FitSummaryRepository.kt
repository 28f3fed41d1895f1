/*
 * Fetches fit data for a date range and maps it into weekday columns through FitDataMapper.
 */
package dashboard2

import javax.inject.Inject

import app.dashboard2.DashboardUseCase
import app.progress2.StepsAndHeartsData
import java.time.LocalDate
import io.reactivex.Single

class FitSummaryRepository @Inject constructor(
    private val getFitData: DashboardUseCase) {

  /**
   * Both dates pass unchanged into DashboardParams.
   */
  fun getFitSummary(startDate: LocalDate, endDate: LocalDate): Single<StepsAndHeartsData> {
    return getFitData.run(DashboardUseCase.DashboardParams(startDate, endDate))
        .map(FitDataMapper::parse)
  }
}
