/*
 * Injectable holder of hydration, measurement, profile, calendar and achievement use cases.
 * loadProfile exposes the profile stream taken from the profile use case.
 */
package dashboard2

import javax.inject.Inject

import app.calendar2.CalendarEntriesUseCase
import app.dashboard2.AchievementsUseCase
import app.dashboard2.GetProfileUseCase
import app.dashboard2.SaveMeasurementUseCase
import app.usecase2.UseCase
import domain.hydration.AddHydrationUseCase
import domain.hydration.RemoveHydrationUseCase
import health.model.ProfileData
import io.reactivex.Observable

class ProfileViewModel @Inject constructor(
    private val sendHydration: AddHydrationUseCase,
    private val removeLastHydration: RemoveHydrationUseCase,
    private val sendMeasurement: SaveMeasurementUseCase,
    private val getProfileData: GetProfileUseCase,
    private val getCalendarEventsData: CalendarEntriesUseCase,
    private val processProfileAchievementsForDisplay: AchievementsUseCase) {

  /**
   * Passes UseCase as the run argument and returns that Observable directly, with no scheduling or
   * mapping added here.
   */
  fun loadProfile(): Observable<ProfileData> {
    return getProfileData.run(UseCase)
  }
}
