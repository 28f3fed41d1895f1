package app.testing

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId

/**
 * WorkManager's part of the phone: work enqueued by the app waits for its initial delay; this
 * starts it as though the delay had passed (what work-testing's TestDriver.setInitialDelayMet
 * does), through the app's own WorkManager, its configuration and its WorkerFactory.
 */
object WorkRunner {
    fun enqueued(context: Context, tag: String): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosByTag(tag).get()
            .filter { it.state == WorkInfo.State.ENQUEUED }

    fun runNow(context: Context, info: WorkInfo) {
        val workManager = WorkManagerImpl.getInstance(context)
        // On WorkManager's own task thread, as its schedulers start work.
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(info.id.toString(), info.generation)))
        }
    }

    /** The state of the work [info] names, now. */
    fun state(context: Context, info: WorkInfo): WorkInfo.State? =
        WorkManager.getInstance(context).getWorkInfoById(info.id).get()?.state
}
