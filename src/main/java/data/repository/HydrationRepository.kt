/*
 * Exposes hydration GraphQL operations as RxJava Observables on top of CachedRepository. Both
 * mutations are sent through dataSource.mutate and converted with callAsObservable. On error they
 * resume with OfflineMutationErrorHandler using ConflictPolicy.ADD_NEW, and the response is then
 * mapped to a plain result. The day query goes through the inherited query helper. Each mapper
 * null-checks every level of the response and falls back to defaults rather than throwing on
 * missing data.
 */
package data.repository

import javax.inject.Inject

import app.data.ApiDataSource
import app.data.CachedRepository
import app.data.OfflineMutationErrorHandler
import app.data.callAsObservable
import app.ext.toDate
import app.hydration2.HydrationDetails
import app.hydration2.HydrationUnit
import com.apollographql.apollo.api.Response
import hydration.HydrationDetailsQuery
import java.time.LocalDate
import io.reactivex.Observable
import offline.ConflictPolicy
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.hydration.AddHydrationMutation
import pl.lanvovio.dietandtraining.hydration.HydrationDayRemovePortionMutation

class HydrationRepository @Inject constructor(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    fun addHydration(
        hydrationLevel: Int,
        unit: HydrationUnit,
    ): Observable<Boolean> {
        // The date is today's local date at the moment of the call. The unit is sent as the
        // lowercase enum name, so ML becomes "ml".
        val mutation = AddHydrationMutation(
            date = DateWrapper(LocalDate.now().toDate()),
            value = hydrationLevel,
            unit = unit.name.lowercase(),
        )
        // Failed requests are handed to the offline handler with the given conflict policy.
        return dataSource.mutate(mutation, null)
            .callAsObservable()
            .onErrorResumeNext(OfflineMutationErrorHandler(mutation, dataSource, ConflictPolicy.ADD_NEW))
            .map(this::extractAddResult)
    }

    fun removeHydrationPortion(): Observable<Int> {
        // The mutation carries no date or amount; the result is the day total read from the
        // response.
        val mutation = HydrationDayRemovePortionMutation()
        return dataSource.mutate(mutation, null)
            .callAsObservable()
            .onErrorResumeNext(OfflineMutationErrorHandler(mutation, dataSource, ConflictPolicy.ADD_NEW))
            .map(this::extractRemovedCount)
    }

    /**
     * Emits null when the response has no data or no me object.
     */
    fun getDayDetails(date: LocalDate): Observable<HydrationDetails?> =
        query(HydrationDetailsQuery(DateWrapper(date.toDate())))
            .map(this::toDayDetails)


    /**
     * Returns the day's total after the removal, or 0 when any part of that path is null.
     */
    private fun extractRemovedCount(response: Response<HydrationDayRemovePortionMutation.Data>): Int =
        response.data?.me?.hydrationDay?.value?.value?.toInt() ?: 0

    /**
     * Returns false when data, me or hydrationDay is missing, and true otherwise.
     */
    private fun extractAddResult(response: Response<AddHydrationMutation.Data>): Boolean =
        response.data?.me?.hydrationDay != null


    /**
     * A missing goal or current value becomes 0 and a missing unit becomes ML. The server unit is
     * matched by its enum name through valueOf, which throws IllegalArgumentException if no
     * HydrationUnit constant has that name.
     */
    private fun toDayDetails(it: Response<HydrationDetailsQuery.Data>): HydrationDetails? =
        it.data?.me?.let {
            HydrationDetails(
                goalHydration = (it.hydrationDay?.goal?.value?.toInt() ?: 0),
                currentHydration = it.hydrationDay?.value?.value?.toInt() ?: 0,
                hydrationUnit = it.hydrationDay?.value?.unit?.let { HydrationUnit.valueOf(it.name) }
                    ?: HydrationUnit.ML,
            )
        }

}
