package pl.lanvovio.dietandtraining.data.offline

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.gson.reflect.TypeToken
import app.logging.b_2
import fl.z_2
import app.naming.k_2
import app.interceptor.RetryInterceptor
import javax.inject.Inject
import app.json.JsonConverter
import kotlin.reflect.full.functions
import kotlin.reflect.full.instanceParameter
import offline.OfflineStore
import offline.PendingMutation
import pl.lanvovio.dietandtraining.BaseApplication

class OfflineSynchronisationService : JobIntentService() {

    @Inject
    lateinit var api: b_2

    @Inject
    lateinit var offlineStore: OfflineStore

    @Inject
    lateinit var jsonSerialization: JsonConverter

    @Inject
    lateinit var retryInterceptor: RetryInterceptor

    @Inject
    lateinit var okHttpClient: z_2

    companion object {
        fun start(context: Context, intent: Intent) {
            // The job id 1000 must stay the same for every enqueue of this service.
            JobIntentService.enqueueWork(context, OfflineSynchronisationService::class.java, 1000, intent)
        }
    }

    // Creates a new instance through the data class's generated copy().
    private fun <T : Any> T.cloneDataClass(): T {
        // Only data classes generate copy(), so anything else throws.
        if (!this::class.isData) {
            println(this)
            throw Error("clone is only supported for data classes")
        }
        // Calling copy with just the receiver keeps every property value, giving a shallow copy.
        return with(this::class.functions.first { it.name == "copy" }) { callBy(mapOf(instanceParameter!! to this@cloneDataClass)) as T }
    }

    override fun onHandleWork(intent: Intent) {
        // Each mutation is removed before sending; on failure it is enqueued again with the same
        // id, json and class name.
        offlineStore.load()?.forEach { mutation ->
            offlineStore.remove(mutation.id)
            val json = mutation.json
            // clazzName must be a fully qualified class name, or Class.forName throws.
            val clazz = Class.forName(mutation.clazzName)
            val type = TypeToken.get(clazz)
            val message = jsonSerialization.fromJson(json, type)
            message?.cloneDataClass()
                    ?.let { api.u(it as k_2<*, *, *>) }
                    ?.let { gn.a_2.a(it) }
                    ?.m {
                        offlineStore.enqueue(PendingMutation(
                                id = mutation.id,
                                json = mutation.json,
                                clazzName = mutation.clazzName
                        ))
                    }
                    ?.k {
                        ou.a_2.e("${javaClass.simpleName} has synchronised ${mutation.id}")
                    }
                    ?.M()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // If the component is null, nothing is injected and the injected fields below throw when
        // read.
        BaseApplication.getComponentFrom(applicationContext)?.injectOfflineSynchronisationService(this)
        retryInterceptor.setMaxRetries(10)
        // Existing RetryInterceptor instances are removed first so only the one allowing 10
        // retries stays.
        okHttpClient = okHttpClient.C()
                .apply { H().removeAll { it is RetryInterceptor } }
                .a(retryInterceptor)
                .b()
        // api is replaced with one built on the adjusted client.
        api = api.v()
                .i(okHttpClient)
                .d()
    }
}
