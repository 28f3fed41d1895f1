/*
 * WorkManager job that takes a JSON string from the remote config source, parses it into
 * GeneralConfig and stores it in preferences under pref_general_config. The nested Factory
 * supplies the dependencies and the io scheduler that RxWorker runs createWork on.
 */
package pl.lanvovio.dietandtraining.domain.config

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.config.GeneralConfig
import app.dynamiclink.DynamicLinkParams
import io.reactivex.Scheduler
import io.reactivex.Single
import di.SchedulerProvider
import javax.inject.Inject
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.architecture.billing.ChildWorkerFactory

class GeneralConfigWorker (
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduler: Scheduler,
    private val remoteConfigProvider: DynamicLinkParams,
    private val preferences: PreferencesWrapper
) : RxWorker(appContext, workerParams){

    override fun createWork(): Single<Result> {
        // singleOrError fails the Single when the source is empty or emits more than one value,
        // and that error makes the work fail.
        return remoteConfigProvider.title
            .singleOrError()
            .map{
                saveConfig(it)
                return@map Result.success()
            }
    }

    private fun saveConfig(json: String) {
        // Malformed JSON throws inside map, so the work fails without saving anything.
        val generalConfig = Gson().fromJson(json, GeneralConfig::class.java)
        preferences.putSerializable(GENERAL_CONFIG, generalConfig)
    }

    /**
     * RxWorker subscribes createWork on this scheduler, the io one when built by Factory.
     */
    override fun getBackgroundScheduler(): Scheduler {
        return scheduler
    }

    /** Builds the worker for AppWorkerFactory, with its work on the io scheduler. */
    class Factory @Inject constructor(
        private val remoteConfigProvider: DynamicLinkParams,
        private val preferences: PreferencesWrapper
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): RxWorker =
            GeneralConfigWorker(appContext, params, SchedulerProvider.getIoScheduler(), remoteConfigProvider, preferences)
    }

    companion object {
        const val GENERAL_CONFIG = "pref_general_config"
    }
}
