@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates this coroutine and resumes it through the dispatcher of [completion], so that it can be
 * cancelled before it starts running.
 * Exceptions thrown while starting are passed to [completion] and rethrown.
 */
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    try {
        // The block is created without running; intercepted() routes it through the dispatcher,
        // and a cancellable resume lets cancellation win before the first run.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        handleFatalException(completion, e)
    }

/**
 * Variant of [startCoroutineCancellable] for a block with a [receiver].
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        handleFatalException(completion, e)
    }
}

/**
 * Resumes this already created continuation cancellably through its dispatcher.
 * Exceptions thrown while resuming are passed to [caller] and rethrown.
 */
fun Continuation<Unit>.resumeCancellableUnit(caller: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        handleFatalException(caller, e)
    }
}

/**
 * Completion is resumed with the failure first so it does not wait forever, then the same
 * exception is rethrown so the caller sees it too.
 */
private fun handleFatalException(completion: Continuation<*>, exception: Throwable)
{
    completion.resumeWith(Result.failure(exception))
    throw exception // rethrow exceptions
}
