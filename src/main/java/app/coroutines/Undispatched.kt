@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * This function starts this coroutine **immediately on the current thread**, with the thread context
 * of [completion] applied while it runs.
 * In contrast to [startCoroutineUninterceptedOrReturn] the result (a value or an exception) that the suspended
 * function produces is automatically passed to the [completion] continuation.
 */
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).invokeSuspendAndResume(completion: Continuation<T>) {
    // Resuming goes through the probed wrapper, so debug probes see the same coroutine start and
    // finish.
    val wrappedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The context is applied on the current thread only while the block runs up to its first
        // suspension. The finally restores it even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(wrappedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A failure before the first suspension goes to the completion instead of the caller. The
        // return keeps the resume below from running as well.
        wrappedCompletion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself later; resuming here
    // too would resume it twice.
    if (result !== COROUTINE_SUSPENDED) wrappedCompletion.resume(result as T)
}

/**
 * Variant of [invokeSuspendAndResume] for a block with a [receiver].
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).invokeSuspendAndResumeWithReceiver(
    receiver: R, completion: Continuation<T>
) {
    val wrappedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, wrappedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        wrappedCompletion.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED) wrappedCompletion.resume(result as T)
}

/**
 * Runs [block] undispatched in this scope coroutine and completes the coroutine with its outcome.
 * Returns [COROUTINE_SUSPENDED] while the block or the coroutine's children are still running,
 * otherwise the final value; a final exception is thrown.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedCall(receiver: R, block: suspend R.() -> T): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // A thrown exception goes through the same completion path as a value.
    // COMPLETING_WAITING_CHILDREN means children are still running, and the coroutine resumes its
    // caller later.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Like [undispatchedCall], but a timeout of this very coroutine is not thrown;
 * the block's own result is returned (or its own exception thrown) instead.
 */
internal fun <T, R> ScopeCoroutine<T>.undispatchedCallCatchingTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // Only a timeout raised by this coroutine itself is absorbed; a timeout from any other
        // coroutine is rethrown.
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
        // The block's own outcome wins over the timeout: its exception is thrown, or its value is
        // returned as is.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}
