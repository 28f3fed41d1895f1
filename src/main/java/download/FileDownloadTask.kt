/*
 * Downloads one URL to folderPath/fileName as a Runnable and records the outcome in two flags that
 * the queue reads. run calls download, which builds the request, runs it synchronously on the
 * given client and writes the whole body to the file. Any IOException, including a malformed URL
 * rewrapped from IllegalArgumentException, marks the task failed and calls the failure listener
 * instead of the success one.
 */
package download

import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pl.lanvovio.dietandtraining.BaseApplication
import java.io.FileOutputStream
import java.io.IOException

class FileDownloadTask(private val url: String, folderPath: String, fileName: String, private val client: OkHttpClient) :
    Runnable {
    private val filePath: String = "$folderPath/$fileName"
    private var successListener: SuccessListener? = null
    private var failureListener: FailureListener? = null
    private var failed = false
    private var completed = false

    init {
        // Injection runs only when the application component is available.
        BaseApplication.getComponent(BaseApplication.getInstance())?.inject(this)
    }

    @Throws(IOException::class)
    private fun download() {
        val request: Request = try {
            Request.Builder().url(url).build()
        } catch (exc: IllegalArgumentException) {
            throw IOException("Invalid download URL: $url", exc)
        }
        val response: Response = client.newCall(request).execute()
        val body = response.body()
        // A non-2xx response or a missing body closes the response and throws, so run takes the
        // failure path.
        if (!response.isSuccessful || body == null) {
            val exc = IOException("Failed to download file: $response")
            response.close()
            Logger.error(exc)
            throw exc
        }
        // body.bytes() reads the whole body into memory before the single write.
        FileOutputStream(filePath).use { fos ->
            fos.write(body.bytes())
        }
    }

    override fun run() {
        try {
            download()
            // The flag is set before the listener runs, so the queue's end check, called from that
            // listener, already sees this task as finished.
            completed = true
            if (successListener != null) {
                successListener!!.onDownloadSuccess(this)
            }
        } catch (exc: IOException) {
            Logger.error(exc, "FileError - exc: $url")
            failed = true
            if (failureListener != null) {
                failureListener!!.onDownloadFailure(this)
            }
        }
    }

    fun getFilePath() = filePath

    fun getUrl() = url

    fun isCompleted() = completed

    /**
     * This becomes true once either outcome flag is set.
     */
    fun isFinished() = failed || completed

    fun setFailureListener(failureListener: FailureListener?) {
        this.failureListener = failureListener
    }

    fun setSuccessListener(successListener: SuccessListener?) {
        this.successListener = successListener
    }

    interface SuccessListener {
        fun onDownloadSuccess(fd: FileDownloadTask)
    }

    interface FailureListener {
        fun onDownloadFailure(fd: FileDownloadTask)
    }
}
