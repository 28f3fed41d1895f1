package app.data

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloNetworkException
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.UUID
import offline.ConflictPolicy
import offline.OfflineMutation

/**
 * Queues a mutation that failed for want of a network, so OfflineSynchronisationService sends it
 * once the device is online again, and answers it with a response that holds no data yet (which
 * the callers' readers take as not confirmed), so the call ends without an error. Other errors go
 * on to the caller.
 *
 * ADD_NEW queues every failed call, so two equal portions stay two. OVERWRITE_EXISTING and IGNORE
 * treat an equal mutation already queued as the same entry: the first replaces it, the second
 * keeps it.
 */
class OfflineMutationErrorHandler<T>(
    private val mutation: Mutation<*, T, *>,
    private val dataSource: ApiDataSource,
    private val conflictPolicy: ConflictPolicy
) : Function<Throwable, Observable<Response<T>>> {

    override fun apply(error: Throwable): Observable<Response<T>> {
        if (error !is ApolloNetworkException) return Observable.error(error)
        val clazzName = mutation.javaClass.name
        val json = dataSource.jsonConverter.toJson(mutation)
        val store = dataSource.offlineStore
        val sameId = UUID.nameUUIDFromBytes((clazzName + json).toByteArray()).toString()
        when (conflictPolicy) {
            ConflictPolicy.ADD_NEW ->
                store.enqueue(OfflineMutation(UUID.randomUUID().toString(), json, clazzName))
            ConflictPolicy.OVERWRITE_EXISTING -> {
                store.remove(sameId)
                store.enqueue(OfflineMutation(sameId, json, clazzName))
            }
            ConflictPolicy.IGNORE ->
                if (store.load()?.any { it.id == sameId } != true) {
                    store.enqueue(OfflineMutation(sameId, json, clazzName))
                }
        }
        return Observable.just(Response.builder<T>(mutation).build())
    }
}
