/*
 * Keeps one cached Retrofit instance and reuses it across calls while the HostManager URL and the
 * OkHttp client stay the same. Built instances accept both RxJava 2 and RxJava 3 return types and
 * use the supplied Gson for bodies.
 */
package di

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.routing.HostManager
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import com.google.gson.Gson

object RetrofitProvider {
    /**
     * Null until the first getRetrofit call, then replaced whenever the host or the client
     * changes.
     */
    private var cachedRetrofit: Retrofit? = null

    private fun buildRetrofit(host: String, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .baseUrl(host)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun getRetrofit(hostManager: HostManager, okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        val host = hostManager.apiUrl
        val current = cachedRetrofit
        if (current == null) {
            cachedRetrofit = buildRetrofit(host, okHttpClient, gson)
        } else {
            // Rebuild only when the configured host (with its port) or the client changed
            val currentHost = HttpUrl.parse(host)
            // The host is compared as a parsed HttpUrl and the client by identity. The same apiUrl
            // with a different OkHttpClient instance still triggers a rebuild.
            if (current.baseUrl() != currentHost || current.callFactory() !== okHttpClient) {
                cachedRetrofit = buildRetrofit(host, okHttpClient, gson)
            }
        }
        // Not null here, because both branches either assign a freshly built instance or keep the
        // existing one.
        return cachedRetrofit!!
    }

    /**
     * Returns Schedulers.newThread(), which starts a new thread for each worker.
     */
    fun getNewThreadScheduler(): Scheduler = Schedulers.newThread()
}
