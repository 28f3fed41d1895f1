/*
 * Sends and reads the user's mood level over GraphQL. sendMood stores a level for today's date and
 * reports whether the response holds a saved record, while loadLevel asks for one date through the
 * inherited query and turns the response into a level number.
 */
package wellbeing

import javax.inject.Inject

import app.data.ApiDataSource
import app.data.CachedRepository
import app.data.OfflineMutationErrorHandler
import app.data.callAsObservable
import app.ext.toDate
import app.wellbeing2.WellbeingQuery
import com.apollographql.apollo.api.Response
import java.time.LocalDate
import io.reactivex.Observable
import offline.ConflictPolicy
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.wellbeing.SendWellbeingMutation

class WellbeingInteractor @Inject constructor(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    /**
     * The mutation carries today's date; map comes after onErrorResumeNext, so a result from the
     * offline path is also passed to isSent.
     */
    fun sendMood(moodLevel: Int): Observable<Boolean> {
        val mutation = SendWellbeingMutation(DateWrapper(LocalDate.now().toDate()), moodLevel)

        // Failed mutations are handed to the offline handler, which queues them as new entries.
        return callAsObservable(dataSource.mutate(mutation, null))
            .onErrorResumeNext(OfflineMutationErrorHandler(mutation, dataSource, ConflictPolicy.ADD_NEW))
            .map { isSent(it) }
    }

    private fun extractLevel(response: Response<*>): Int {
        // Any missing link from data through me and wellBeing to level yields 0.
        return (response.data as WellbeingQuery.Data?)?.me?.wellBeing?.level ?: 0
    }

    private fun isSent(response: Response<*>): Boolean {
        return (response.data as SendWellbeingMutation.Data?)
            ?.me
            ?.saveWellBeing != null
    }

    fun loadLevel(date: LocalDate): Observable<Int> {
        return query(WellbeingQuery(DateWrapper(date.toDate())))
            .map(::extractLevel)
    }
}
