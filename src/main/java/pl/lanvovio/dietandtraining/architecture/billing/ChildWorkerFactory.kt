package pl.lanvovio.dietandtraining.architecture.billing

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker with its injected dependencies; AppWorkerFactory picks the factory by
 * worker class.
 */
interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): RxWorker
}
