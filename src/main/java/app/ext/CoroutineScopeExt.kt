/*
 * Wrap a callback in rate-limited lambdas whose coroutines are launched in the receiver scope, so
 * cancelling the scope also drops any pending call.
 */
package app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> CoroutineScope.debounce(waitMs: Long, destinationFunction: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { param: T ->
        job?.cancel()
        // Each call cancels the pending one, so only the last call in a burst runs. With waitMs
        // 300, calls at 0 and 100 ms give a single run at 400 ms.
        job =
            launch {
                delay(waitMs) /* debounce time */
                destinationFunction(param)
            }
    }
}

fun <T> CoroutineScope.throttleFirst(skipMs: Long, destinationFunction: (T) -> Unit): (T) -> Unit {
    var throttleJob: Job? = null
    return { param: T ->
        if (throttleJob == null || throttleJob?.isCompleted == true) {
            // Further calls are dropped while this job is alive, which covers the callback plus
            // skipMs.
            throttleJob = launch {
                destinationFunction(param)
                delay(skipMs)
            }
        }
    }
}
