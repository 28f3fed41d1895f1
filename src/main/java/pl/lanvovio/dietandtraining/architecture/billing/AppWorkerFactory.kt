/*
 * Builds RxWorker instances by matching the requested class name to a key of the injected map,
 * then handing creation to that key's ChildWorkerFactory provider.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class AppWorkerFactory(private val workerFactories: Map<Class<out RxWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Scans every key in turn, comparing its canonicalName with the name passed in.
        val factory: Provider<ChildWorkerFactory>? = workerFactories.keys.find { it.canonicalName == workerClassName }
                ?.let { workerFactories[it] }

        if (factory != null) {
            return factory.get()?.create(appContext, workerParameters)
        }

        // Returning null lets WorkManager fall back to its default worker creation.
        return null
    }
}
