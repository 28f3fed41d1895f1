/*
 * Retries requests that come back with a server error, waiting with exponential backoff and jitter
 * between attempts. intercept sends the request once and picks a retry budget from the status.
 * retry then closes each failed response, waits, resends and records every status. When the loop
 * ends, logFailure reports the request, its body and the status sequence.
 */
package app.interceptor

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import pl.lanvovio.dietandtraining.architecture.exception.BackendErrorException
import java.io.IOException

class RetryInterceptor(private val dispatcher: CoroutineDispatcher) : Interceptor {

    companion object {}

    constructor() : this(dispatcher = Dispatchers.Default)

    var maxRetries = 2

    private fun Request.logFailure(listResponses: List<Int>, errorCount: Int, limit: Int) {
        val body = try {
            val buffer = Buffer()
            body()?.writeTo(buffer)
            buffer.readUtf8()
        } catch (ignored: IOException) {
            Logger.log(ignored)
            ""
        }

        Logger.log(
            BackendErrorException(
                "RetryInterceptor\nRequest: $this" +
                        "\nBody: $body" +
                        "\nRetries: $errorCount/$limit" +
                        "\nResult: $listResponses"
            )
        )
    }

    /**
     * errorCount counts resends, and the wait before resend n is min(2^n s, 32 s) plus jitter.
     * That gives 1 s, 2 s and 4 s for the first three resends, and the 32 s cap is first reached
     * on the sixth.
     */
    private fun Interceptor.Chain.retry(request: Request, response: Response, maxRetries: Int): Response {
        var errorCount = 0
        var latestResponse = response
        val listResponses = mutableListOf(response.code())
        do {
            // Closing the previous response releases its body and connection before the next
            // attempt is made.
            latestResponse.close()
            runBlocking(dispatcher) {
                // Exponential backoff capped at 32 s, plus up to 1 s of random jitter
                delay(
                    min(2.0f.pow(errorCount).toLong() * 1000L, 32000L) +
                            Random.nextLong(1000)
                )
            }
            latestResponse = proceed(request)
            listResponses.add(latestResponse.code())
            errorCount++
        } while (latestResponse.code() > 500 && errorCount < maxRetries)
        request.logFailure(listResponses, errorCount, maxRetries)
        return latestResponse
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // A plain 500 gets a single resend, and codes above 500 get up to maxRetries (2 by
        // default); any other response is returned untouched.
        val maxRetries = when {
            response.code() == 500 -> 1
            response.code() > 500 -> this.maxRetries
            else -> null
        }
        return maxRetries?.let { chain.retry(request, response, it) }
            ?: response
    }
}
