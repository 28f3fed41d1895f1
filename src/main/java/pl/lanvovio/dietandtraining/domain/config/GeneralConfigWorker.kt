package pl.lanvovio.dietandtraining.domain.config

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import app.config.GeneralConfig
import app.dynamiclink.DynamicLinkParams
import io.reactivex.Scheduler
import io.reactivex.Single
import network.PreferencesWrapper

class GeneralConfigWorker (
    appContext: Context,
    workerParams: WorkerParameters,
    private val scheduler: Scheduler,
    private val remoteConfigProvider: DynamicLinkParams,
    private val preferences: PreferencesWrapper
) : RxWorker(appContext, workerParams){

    /**
     * Result.success is returned only after the config has been saved.
     */
    override fun createWork(): Single<Result> {
        return remoteConfigProvider.title
            .singleOrError()
            .map{
                saveConfig(it)
                return@map Result.success()
            }
    }

    private fun saveConfig(json: String) {
        // Gson returns null for an empty string, and that null is passed on.
        val generalConfig = Gson().fromJson(json, GeneralConfig::class.java)
        preferences.putSerializable(GENERAL_CONFIG, generalConfig)
    }

    /**
     * The work runs on the injected scheduler.
     */
    override fun getBackgroundScheduler(): Scheduler {
        return scheduler
    }

    companion object {
        /**
         * Readers of the saved config must use this key.
         */
        const val GENERAL_CONFIG = "pref_general_config"
    }
}
