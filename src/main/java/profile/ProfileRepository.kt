/*
 * Loads profile data through a GraphQL query and saves a weight measurement for the current day
 * through a mutation, each returned as an Observable. When the save fails, the stream from
 * OfflineMutationErrorHandler takes the place of the error.
 */
package profile

import javax.inject.Inject

import com.apollographql.apollo.api.Response
import app.ext.toDate
import io.reactivex.Observable
import mapper.PlanDataMapper
import health.model.ProfileData
import offline.ConflictPolicy
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.profile.AddWeightMeasurementMutation
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import app.calendar.query.ProfileDetailsQuery
import app.data.ApiDataSource
import app.data.CachedRepository
import app.data.OfflineMutationErrorHandler
import app.data.callAsObservable
import java.time.LocalDate

class ProfileRepository @Inject constructor(dataSource: ApiDataSource) : CachedRepository(dataSource) {
    /**
     * The query is keyed to today's date, so each call asks for the current day. A response
     * without data maps to null, which fails the stream, so the caller's error handler runs.
     */
    fun getProfileDetails(): Observable<ProfileData> =
        query(
            ProfileDetailsQuery(
                DateWrapper(
                    LocalDate.now().toDate()
                )
            )
        ).map { it.toProfileDetails() }

    fun addWeightMeasurement(measurement: Double, unit: String): Observable<Boolean> {
        // The unit is lowercased before the lookup, so the raw value matches whatever letter case
        // the caller used.
        val mutation = AddWeightMeasurementMutation(
            date = DateWrapper(LocalDate.now().toDate()),
            weightUnit = UserMeasurementWeightUnitType.fromRawValue(unit.lowercase()),
            weight = measurement
        )

        val source = dataSource
        // On error the stream continues with what OfflineMutationErrorHandler returns for this
        // mutation under the OVERWRITE_EXISTING conflict policy; both outcomes then go through
        // wasWeightAdded.
        return source.mutate(mutation, null).callAsObservable()
            .onErrorResumeNext(OfflineMutationErrorHandler(mutation, source, ConflictPolicy.OVERWRITE_EXISTING))
            .map { wasWeightAdded(it) }
    }

    private fun Response<*>.toProfileDetails(): ProfileData? {
        val data = this.data as ProfileDetailsQuery.Data?
        return data?.let(PlanDataMapper::mapPlan)
    }

    /**
     * True only if the response data holds a measurement whose weight is present; missing data or
     * a missing measurement gives false.
     */
    private fun wasWeightAdded(mutation: Response<*>): Boolean {
        val data = mutation.data as AddWeightMeasurementMutation.Data?
        return data?.measurement()?.weight() != null
    }
}
