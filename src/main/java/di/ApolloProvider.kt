/*
 * Builds the app's Apollo GraphQL client on a disk-backed HTTP cache and attaches an interceptor
 * that adds client headers to each request. The store from createCacheStore is meant to be passed
 * into createApolloClient. The endpoint is always HostManager.apiUrl followed by "/graphql".
 */
package di

import android.content.Context
import account.AccountManager
import app.api.type.CustomType
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.apollo.request.RequestHeaders
import app.auth.AuthApi
import com.apollographql.apollo.api.cache.http.HttpCacheStore
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import app.info.BuildVariant
import okhttp3.OkHttpClient
import com.apollographql.apollo.ApolloClient
import app.routing.HostManager
import app.serialization.DateCustomTypeAdapter
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import pl.lanvovio.dietandtraining.BaseApplication

object ApolloProvider {
    fun createCacheStore(context: Context): HttpCacheStore {
        val cacheFile = File(context.cacheDir, "apolloCache")
        // The store lives in the "apolloCache" folder under the app cache directory. It is capped
        // at 5 * 1024 * 1024 = 5,242,880 bytes (5 MiB), computed as an Int and then widened to
        // Long.
        return DiskLruHttpCacheStore(cacheFile, (5 * 1024 * 1024).toLong())
    }

    fun createApolloClient(
        okHttpClient: OkHttpClient,
        cacheStore: HttpCacheStore,
        hostManager: HostManager,
        accountManager: AccountManager
    ): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(hostManager.apiUrl + "/graphql")
            .okHttpClient(okHttpClient)
            .httpCache(ApolloHttpCache(cacheStore))
            .defaultHttpCachePolicy(HttpCachePolicy.NETWORK_FIRST.expireAfter(7, TimeUnit.DAYS))
            .addCustomTypeAdapter(CustomType.DATETIME, DateCustomTypeAdapter("yyyy-MM-dd'T'HH:mm:ssz"))
            .addCustomTypeAdapter(CustomType.DATE, DateCustomTypeAdapter("yyyy-MM-dd"))
            .addCustomTypeAdapter(CustomType.UTCDATETIME, DateCustomTypeAdapter("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"))
            .addApplicationInterceptor(ApolloHeaderInterceptor(accountManager))
            .build()
    }

    fun updateApolloEndpoint(client: ApolloClient, hostManager: HostManager) {
        client.newBuilder()
            .serverUrl(hostManager.apiUrl + "/graphql")
            .build()
    }

    /**
     * Adds the same set of client headers to every Apollo request, plus the auth token when one
     * exists.
     */
    private class ApolloHeaderInterceptor(
        private val accountManager: AccountManager
    ) : ApolloInterceptor {
        override fun interceptAsync(
            request: ApolloInterceptor.InterceptorRequest,
            chain: ApolloInterceptorChain,
            dispatcher: Executor,
            callBack: ApolloInterceptor.CallBack
        ) {
            // The restriction-acceptance feature is always sent, and debug builds add two more. In
            // debug, X-Features reads
            // "training-restriction-acceptance,training-new-program-styles,training-disable-unique-programs".
            val features = mutableListOf("training-restriction-acceptance")
            if (BuildVariant.isDebug()) {
                features.add("training-new-program-styles")
                features.add("training-disable-unique-programs")
            }

            val newRequest = request.toBuilder()
                .requestHeaders(
                    RequestHeaders.builder()
                        .addHeader("User-Agent", AuthApi.UserAgent.agent)
                        .addHeader("X-Os", "Android/${AuthApi.UserAgent.sdkVersion}")
                        .addHeader("X-AppVersion", BaseApplication.appVersion.toString())
                        .addHeader("X-Features", features.joinToString(","))
                        .addHeader("X-AppStore", "google")
                        .addHeader("X-debugMode", "false")
                        .apply {
                            // X-Authentication is added only when the account manager returns a
                            // token, so signed-out requests go without it.
                            accountManager.getToken()?.let { token ->
                                addHeader("X-Authentication", token)
                            }
                        }
                        .build()
                )
                .build()

            // The rewritten request continues down the chain with the original dispatcher and
            // callback, so results still reach the caller.
            chain.proceedAsync(newRequest, dispatcher, callBack)
        }

        /**
         * Nothing to release, since the interceptor holds only the account manager reference.
         */
        override fun dispose() {
        }
    }
}
