package app.dayplan.usecase

import app.achievements.AchievementsRepository
import app.model.Achievement
import app.usecase2.UseCase
import kg.l_2

class GetDayPlansUseCase(
  private val repository: AchievementsRepository
) : UseCase<l_2<List<Achievement>>, UseCase.NoParams>() {

  /**
   * Takes no parameters and returns the repository's result as is.
   */
  override fun run(params: UseCase.NoParams): l_2<List<Achievement>> {
    return repository.getAchievements()
  }
}
