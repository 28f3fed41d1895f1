/*
 * Returns the profile repository's getProfileDetails Observable as a use case; the
 * UseCase.Companion parameter carries no input and is ignored.
 */
package app.dashboard2

import javax.inject.Inject

import health.model.ProfileData
import app.usecase2.UseCase
import io.reactivex.Observable
import profile.ProfileRepository

class GetProfileUseCase @Inject constructor(private val profileRepository: ProfileRepository) :
  UseCase<Observable<ProfileData>, UseCase.Companion>() {

  override fun run(params: UseCase.Companion): Observable<ProfileData> {
    return profileRepository.getProfileDetails()
  }
}
