package app.dayplan.usecase

import app.achievements.AchievementsRepository
import app.usecase2.UseCase
import kg.l_2

class SetWorkoutsUseCase(
  private val repository: AchievementsRepository
) : UseCase<l_2<Boolean>, SetWorkoutsUseCase.Params>() {

  /**
   * ids defaults to null, and null is passed straight to markAsSeen.
   */
  data class Params(val ids: List<Int>? = null)

  override fun run(params: Params): l_2<Boolean> {
    return repository.markAsSeen(params.ids)
  }
}
