/*
 * One-shot worker that logs, posts the workout reminder only if today's workout is not done, and
 * succeeds without scheduling anything further.
 */
package pl.lanvovio.dietandtraining.architecture.reminders

import android.content.Context
import androidx.work.WorkerParameters
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication

internal class WorkoutReminderSingleWorker(
    appContext: Context,
    workerParams: WorkerParameters
): ReminderWorker(appContext, workerParams){

    /**
     * Injection must run before doWork, because notifyIfNotDone reads the base class's lateinit
     * fields.
     */
    init {
        BaseApplication.componentOf(appContext)?.injectReminderWorker(this)
    }

    override fun doWork(): Result{
        Logger.log("Workout reminder single notification fired!")
        notifyIfNotDone()

        return Result.success()
    }

    companion object
}
