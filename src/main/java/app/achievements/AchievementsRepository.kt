package app.achievements

import app.achievements2.NewAchievementsQuery
import app.data.ApiDataSource
import app.data.CachedRepository
import app.data.OfflineMutationErrorHandler
import app.data.callAsObservable
import app.dayplan.mapper.DayPlanMapper
import app.model.Achievement

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

import kg.l_2

import offline.ConflictPolicy

import pl.lanvovio.dietandtraining.achievements.MarkAchievementsAsSeenMutation

class AchievementsRepository
constructor(
    dataSource: ApiDataSource
) : CachedRepository(dataSource) {

    fun getAchievements(): l_2<List<Achievement>> {
        val query = query(NewAchievementsQuery())
        return query.G(this::toAchievementList)
    }

    fun markAsSeen(ids: List<Int>): l_2<Boolean> {
        val mutation = MarkAchievementsAsSeenMutation(Input.c(ids))
        // The offline error handler gets this mutation, the same data source and the ADD_NEW
        // conflict policy.
        val conflictPolicy = ConflictPolicy.ADD_NEW
        val source = dataSource
        return callAsObservable(source.mutate(mutation, null))
            .m(OfflineMutationErrorHandler(mutation, source, conflictPolicy))
            .G { !it.hasErrors() }
    }

    // Yields null when the response has no data or no me field; otherwise me goes through
    // DayPlanMapper.
    private fun toAchievementList(response: Response<NewAchievementsQuery.Data>) =
        response.data?.let { data ->
            data.me?.let { DayPlanMapper.mapDayPlans(it) }
        }
}
