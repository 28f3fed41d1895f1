/*
 * A use case without parameters that returns the repository's getAchievements Observable
 * unchanged, so each subscriber gets what the repository emits.
 */
package app.dayplan.usecase

import app.achievements.AchievementsRepository
import app.model.Achievement
import app.usecase2.UseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetDayPlansUseCase @Inject constructor(
  private val repository: AchievementsRepository
) : UseCase<Observable<List<Achievement>>, UseCase.NoParams>() {

  override fun run(params: UseCase.NoParams): Observable<List<Achievement>> {
    return repository.getAchievements()
  }
}
