package app.data

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.exception.ApolloNetworkException
import io.reactivex.functions.Consumer
import java.util.UUID
import offline.ConflictPolicy
import offline.OfflineMutation

/**
 * Queues a mutation that failed for want of a network, so OfflineSynchronisationService sends it
 * once the device is online again. Other errors are left to the caller.
 *
 * ADD_NEW queues every failed call, so two equal portions stay two. OVERWRITE_EXISTING and IGNORE
 * treat an equal mutation already queued as the same entry: the first replaces it, the second
 * keeps it.
 */
class OfflineMutationErrorHandler(
    private val mutation: Mutation<*, *, *>,
    private val dataSource: ApiDataSource,
    private val conflictPolicy: ConflictPolicy
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        if (error !is ApolloNetworkException) return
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
    }
}
