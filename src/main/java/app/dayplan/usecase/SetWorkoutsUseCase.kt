/*
 * A use case that passes its Params ids straight to the repository's markAsSeen and returns that
 * Observable of Boolean as it is.
 */
package app.dayplan.usecase

import javax.inject.Inject

import app.achievements.AchievementsRepository
import app.usecase2.UseCase
import io.reactivex.Observable

class SetWorkoutsUseCase @Inject constructor(
  private val repository: AchievementsRepository
) : UseCase<Observable<Boolean>, SetWorkoutsUseCase.Params>() {

  /**
   * The ids default to null, and null is passed on to markAsSeen unchanged.
   */
  data class Params(val ids: List<Int>? = null)

  override fun run(params: Params): Observable<Boolean> {
    return repository.markAsSeen(params.ids)
  }
}
