/*
 * Fetches achievements by running AchievementsQuery through the inherited cached query path and
 * mapping each response. It also marks achievements as seen with a GraphQL mutation whose failures
 * are passed to offline mutation handling.
 */
package app.achievements

import javax.inject.Inject

import app.achievements2.AchievementsQuery
import app.data.ApiDataSource
import app.data.CachedRepository
import app.data.OfflineMutationErrorHandler
import app.data.callAsObservable
import app.dayplan.mapper.DayPlanMapper
import app.model.Achievement

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

import io.reactivex.Observable

import offline.ConflictPolicy

import pl.lanvovio.dietandtraining.achievements.MarkAchievementsAsSeenMutation

class AchievementsRepository @Inject constructor(
    dataSource: ApiDataSource
) : CachedRepository(dataSource) {

    fun getAchievements(): Observable<List<Achievement>> {
        val query = query(AchievementsQuery())
        return query.map(this::toAchievementList)
    }

    fun markAsSeen(ids: List<Int>?): Observable<Boolean> {
        val mutation = MarkAchievementsAsSeenMutation(Input.optional(ids))
        val conflictPolicy = ConflictPolicy.ADD_NEW
        val source = dataSource
        // A failed call is handed to OfflineMutationErrorHandler with the mutation, the data
        // source and the ADD_NEW conflict policy. The emitted value is true when the response
        // carries no GraphQL errors.
        return callAsObservable(source.mutate(mutation, null))
            .onErrorResumeNext(OfflineMutationErrorHandler(mutation, source, conflictPolicy))
            .map { !it.hasErrors() }
    }

    /**
     * Maps the response's me field with DayPlanMapper.mapDayPlans; missing data or a missing me
     * yields null.
     */
    private fun toAchievementList(response: Response<AchievementsQuery.Data>) =
        response.data?.let { data ->
            data.me?.let { DayPlanMapper.mapDayPlans(it) }
        }
}
