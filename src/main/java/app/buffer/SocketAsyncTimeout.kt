/*
 * Ties an Okio AsyncTimeout to a socket, so that when the timeout fires the socket is closed and
 * blocked reads or writes fail. Those timeouts are reported as SocketTimeoutException, with the
 * underlying cause attached when there is one.
 */
package app.buffer

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger
import okio.AsyncTimeout

/** A timeout that closes the socket when it fires. */
internal class SocketAsyncTimeout(
    private val socket: Socket
) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    /**
     * Close failures are logged, not thrown; an AssertionError is swallowed only when it matches
     * the Android getsockname case, otherwise it propagates.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (!isAndroidGetsocknameError(e)) throw e
            logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}

internal fun logger(): Logger = Logger.getLogger("okio.Okio")

/** Android's getsockname failure surfaces as an AssertionError with an IOException cause. */
internal fun isAndroidGetsocknameError(e: AssertionError): Boolean =
    e.cause != null && e.message?.contains("getsockname failed") ?: false
