/*
 * Downloads a batch of files into one folder on a thread pool sized to the CPU count and reports
 * the results through two optional listeners. Callers enqueue URL and file name pairs, then call
 * start, which hands every task in the list to the executor. Each task's callback forwards to the
 * per-file listener and then checks, under the queue's lock, whether every task has finished. The
 * first check that finds all of them finished fires the end listener once, saying whether all
 * succeeded.
 */
package download

import logging.Logger
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DownloadQueue(private val folderPath: String) {
    private val downloads = ArrayList<FileDownloadTask>()
    private val queue: BlockingQueue<Runnable>
    private val executor: ThreadPoolExecutor
    private var fileCompleteListener: FileCompleteListener? = null
    @Volatile
    private var endListener: EndListener? = null
    /**
     * Set by the first end notification so that later callbacks don't fire the end listener again;
     * start clears it.
     */
    private var endNotified = false

    interface FileCompleteListener {
        fun onFileComplete(success: Boolean, fd: FileDownloadTask)
    }

    interface EndListener {
        fun onQueueEnded(allSucceeded: Boolean)
    }

    @Synchronized
    private fun notifyEndIfFinished() {
        // Runs on worker threads and is synchronized, so two tasks finishing together cannot both
        // see the batch as done; with three tasks, only the callback of the last one to finish
        // gets past the check.
        var allFinished = true
        for (fd in downloads) {
            if (!fd.isFinished()) {
                allFinished = false
                break
            }
        }
        if (!allFinished || endNotified) {
            return
        }
        endNotified = true
        if (endListener != null) {
            endListener!!.onQueueEnded(allSucceeded())
        }
    }

    /**
     * This is true only if every task succeeded; one failed task makes it false. It is true for an
     * empty list.
     */
    private fun allSucceeded(): Boolean {
        var allSucceeded = true
        for (fd in downloads) {
            if (!fd.isCompleted()) {
                allSucceeded = false
                break
            }
        }
        return allSucceeded
    }

    fun enqueue(url: String, fileName: String) {
        // Each enqueued file gets its own new OkHttpClient.
        val client = OkHttpClient.Builder().build()
        val task = FileDownloadTask(url, folderPath, fileName, client)
        task.setSuccessListener(object : FileDownloadTask.SuccessListener {
            override fun onDownloadSuccess(fd: FileDownloadTask) {
                Logger.info("Success download: ${fd.getUrl()}")
                if (fileCompleteListener != null) {
                    fileCompleteListener!!.onFileComplete(true, fd)
                }
                notifyEndIfFinished()
            }
        })
        task.setFailureListener(object : FileDownloadTask.FailureListener {
            override fun onDownloadFailure(fd: FileDownloadTask) {
                Logger.info("Fail download: ${fd.getUrl()}")
                if (fileCompleteListener != null) {
                    fileCompleteListener!!.onFileComplete(false, fd)
                }
                notifyEndIfFinished()
            }
        })
        // The list is changed under the same lock that notifyEndIfFinished holds while it iterates
        // from worker threads.
        synchronized(this) { downloads.add(task) }
    }

    @Synchronized
    fun start() {
        // The flag is cleared so that this run can notify again; every task in the list is
        // submitted, including any submitted by an earlier start.
        endNotified = false
        for (fd in downloads) {
            executor.execute(fd)
        }
    }

    /**
     * Counts successes only; failed tasks are not counted.
     */
    fun countCompleted(): Int {
        var count = 0
        for (fd in downloads) {
            if (fd.isCompleted()) {
                count++
            }
        }
        return count
    }

    fun hasUnfinished(): Boolean {
        for (fd in downloads) {
            if (!fd.isFinished()) {
                return true
            }
        }
        return false
    }

    fun size() = downloads.size

    fun setEndListener(endListener: EndListener) {
        this.endListener = endListener
    }

    fun setFileCompleteListener(fileCompleteListener: FileCompleteListener) {
        this.fileCompleteListener = fileCompleteListener
    }

    companion object {
        const val MAX_THREADS = 8
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private val KEEP_ALIVE_UNIT = TimeUnit.SECONDS
        private const val KEEP_ALIVE_TIME: Long = 1
    }

    init {
        File(folderPath).mkdirs()
        queue = LinkedBlockingQueue()
        // Core and maximum sizes are both CPU_COUNT and the queue is an unbounded
        // LinkedBlockingQueue, so extra tasks wait. With core timeout on, idle threads exit after
        // one second.
        executor = ThreadPoolExecutor(CPU_COUNT, CPU_COUNT, KEEP_ALIVE_TIME, KEEP_ALIVE_UNIT, queue)
        executor.allowCoreThreadTimeOut(true)
    }
}
