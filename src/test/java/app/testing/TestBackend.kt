/*
 * Starts a BackendServer on port 0 as soon as it is constructed, letting the system pick a free
 * port, and builds Apollo clients aimed at it. apollo() routes RxAndroid's main-thread work to the
 * trampoline scheduler, so those callbacks run on the calling thread. stop() shuts the server and
 * resets that hook.
 */
package app.testing

import app.api.type.CustomType
import app.serialization.DateCustomTypeAdapter
import backend.BackendServer
import com.apollographql.apollo.ApolloClient
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The backend stand-in on a free port, and an Apollo client set up as di.ApolloProvider does. */
class TestBackend {
    val server = BackendServer().apply { start(0) }

    fun apollo(token: String? = "jan-token", url: String = server.url()): ApolloClient {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val http = OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request().newBuilder()
            // Every request carries the token as X-Authentication. A null token sends no such
            // header.
            token?.let { request.header("X-Authentication", it) }
            chain.proceed(request.build())
        }).build()
        // DATETIME is parsed with a zone suffix, DATE as a plain day, and UTCDATETIME with a
        // literal Z in UTC.
        return ApolloClient.builder()
            .serverUrl("$url/graphql")
            .okHttpClient(http)
            .addCustomTypeAdapter(CustomType.DATETIME, DateCustomTypeAdapter("yyyy-MM-dd'T'HH:mm:ssz"))
            .addCustomTypeAdapter(CustomType.DATE, DateCustomTypeAdapter("yyyy-MM-dd"))
            .addCustomTypeAdapter(CustomType.UTCDATETIME, DateCustomTypeAdapter("yyyy-MM-dd'T'HH:mm:ss'Z'", "UTC"))
            .build()
    }

    fun stop() {
        server.stop()
        // Without this reset, the trampoline handler set in apollo() would stay in place for later
        // tests.
        RxAndroidPlugins.reset()
    }
}
