/*
 * Passes a weight measurement and its unit from MeasurementParams to the profile repository and
 * returns the repository's Observable<Boolean> unchanged.
 */
package app.dashboard2

import javax.inject.Inject

import app.usecase2.UseCase
import io.reactivex.Observable
import profile.ProfileRepository

class SaveMeasurementUseCase @Inject constructor(private val profileRepository: ProfileRepository) :
  UseCase<Observable<Boolean>, SaveMeasurementUseCase.MeasurementParams>() {

  override fun run(params: MeasurementParams): Observable<Boolean> {
    return profileRepository.addWeightMeasurement(params.measurement, params.unit)
  }

  data class MeasurementParams(
    val measurement: Double,
    val unit: String
  )
}
