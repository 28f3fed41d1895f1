package app.data

import app.cache.Expire
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable

/**
 * Base of the repositories that read the GraphQL backend through the HTTP cache.
 */
abstract class CachedRepository(protected val dataSource: ApiDataSource) {

    protected fun <D : Operation.Data, T, V : Operation.Variables> query(
        query: Query<D, T, V>,
        expire: Expire? = null
    ): Observable<Response<T>> = dataSource.query(query, expire).callAsObservable()

    protected fun <T> callAsObservable(call: ApolloCall<T>): Observable<Response<T>> = call.callAsObservable()
}

/**
 * Each subscription runs the call once; disposing cancels it.
 */
fun <T> ApolloCall<T>.callAsObservable(): Observable<Response<T>> = Rx2Apollo.from(this)
