/*
 * Background job that replays mutations saved in the offline store against the GraphQL server.
 * onCreate injects dependencies, then rebuilds the HTTP and Apollo clients around one retry
 * interceptor. onHandleWork takes each stored mutation, rebuilds it from JSON by class name,
 * copies it and sends it, blocking until done. Any failure puts it back under the same id for a
 * later run.
 */
package pl.lanvovio.dietandtraining.data.offline

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.gson.reflect.TypeToken
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.rx2.Rx2Apollo
import app.interceptor.RetryInterceptor
import javax.inject.Inject
import app.json.JsonConverter
import kotlin.reflect.full.functions
import kotlin.reflect.full.instanceParameter
import offline.OfflineStore
import offline.OfflineMutation
import pl.lanvovio.dietandtraining.BaseApplication
import timber.log.Timber

class OfflineSynchronisationService : JobIntentService() {

    @Inject
    lateinit var api: ApolloClient

    @Inject
    lateinit var offlineStore: OfflineStore

    @Inject
    lateinit var jsonSerialization: JsonConverter

    @Inject
    lateinit var retryInterceptor: RetryInterceptor

    @Inject
    lateinit var okHttpClient: OkHttpClient

    companion object {
        fun start(context: Context, intent: Intent) {
            // 1000 is the job id, which every enqueue for this service has to reuse.
            JobIntentService.enqueueWork(context, OfflineSynchronisationService::class.java, 1000, intent)
        }
    }

    // Creates a new instance through the data class's generated copy().
    private fun <T : Any> T.cloneDataClass(): T {
        // Non-data objects throw an Error, which onHandleWork's catch treats as a failed mutation.
        if (!this::class.isData) {
            println(this)
            throw Error("clone is only supported for data classes")
        }
        // Calls the generated copy() with only the receiver bound, so every parameter takes its
        // default, the current value, giving a new instance with equal fields.
        return with(this::class.functions.first { it.name == "copy" }) { callBy(mapOf(instanceParameter!! to this@cloneDataClass)) as T }
    }

    override fun onHandleWork(intent: Intent) {
        // Each mutation leaves the store before sending, so a failure must re-enqueue it.
        offlineStore.load()?.forEach { mutation ->
            offlineStore.remove(mutation.id)
            try {
                val json = mutation.json
                // An unknown class name throws here and lands in the catch below.
                val clazz = Class.forName(mutation.clazzName)
                val type = TypeToken.get(clazz)
                val message = jsonSerialization.fromJson(json, type)
                message?.cloneDataClass()
                        ?.let { api.mutate(it as Mutation<*, *, *>) }
                        ?.let { Rx2Apollo.from(it) }
                        ?.doOnError {
                            // A failed request re-queues the mutation, and the error then reaches
                            // blockingSubscribe's handler, which only logs it.
                            offlineStore.enqueue(OfflineMutation(
                                    id = mutation.id,
                                    json = mutation.json,
                                    clazzName = mutation.clazzName
                            ))
                        }
                        ?.doOnComplete {
                            Timber.i("${javaClass.simpleName} has synchronised ${mutation.id}")
                        }
                        ?.blockingSubscribe({ }, { Timber.e(it) })
            } catch (e: Throwable) {
                Timber.e(e)
                // Parsing, copying or casting failures re-queue the mutation as well.
                offlineStore.enqueue(OfflineMutation(
                        id = mutation.id,
                        json = mutation.json,
                        clazzName = mutation.clazzName
                ))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        BaseApplication.getComponentFrom(applicationContext)?.injectOfflineSynchronisationService(this)
        retryInterceptor.maxRetries = 10
        // Any existing RetryInterceptor is stripped first so requests are not retried twice.
        okHttpClient = okHttpClient.newBuilder()
                .apply { interceptors().removeAll { it is RetryInterceptor } }
                .addInterceptor(retryInterceptor)
                .build()
        // Apollo has to be rebuilt on the new client, otherwise it keeps sending without these
        // retry settings.
        api = api.newBuilder()
                .okHttpClient(okHttpClient)
                .build()
    }
}
