package app.data

import javax.inject.Inject

import app.cache.Expire
import app.json.JsonConverter
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import offline.OfflineStore

/**
 * The GraphQL backend as the repositories see it: calls built on the app's ApolloClient, plus the
 * queue where mutations that could not reach the server wait for the next connection.
 */
class ApiDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    val offlineStore: OfflineStore,
    val jsonConverter: JsonConverter
) {

    /**
     * Without an expiry the client's default cache policy applies.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> query(
        query: Query<D, T, V>,
        expire: Expire? = null
    ): ApolloQueryCall<T> {
        val call = apolloClient.query(query)
        return if (expire != null) call.httpCachePolicy(expire.toCachePolicy()) else call
    }

    /**
     * Optimistic data, when given, is written to the normalized cache until the server answers.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> mutate(
        mutation: Mutation<D, T, V>,
        withOptimisticUpdates: D?
    ): ApolloMutationCall<T> =
        if (withOptimisticUpdates != null) apolloClient.mutate(mutation, withOptimisticUpdates)
        else apolloClient.mutate(mutation)

    /**
     * A mutation whose failure the caller hands to OfflineMutationErrorHandler, so it is sent
     * again once the device is back online.
     */
    fun <D : Operation.Data, T, V : Operation.Variables> mutateForRetry(
        mutation: Mutation<D, T, V>
    ): ApolloMutationCall<T> = apolloClient.mutate(mutation)
}
