package app.dashboard2

import health.model.ProfileData
import app.usecase2.UseCase
import io.reactivex.Observable
import profile.ProfileRepository

class GetProfileUseCase(private val profileRepository: ProfileRepository) :
  UseCase<Observable<ProfileData>, UseCase.Companion>() {

  /**
   * The params value is ignored; the profile stream comes straight from the repository.
   */
  override fun run(params: UseCase.Companion): Observable<ProfileData> {
    return profileRepository.getProfileDetails()
  }
}
