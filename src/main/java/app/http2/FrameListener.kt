package app.http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * A listener for receiving stream events: request headers, response headers, resets and data.
 */
interface FrameListener {

    /**
     * Called with the request headers of a stream.
     * @param streamId stream id
     * @param requestHeaders request headers
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Called with the response headers of a stream.
     * @param streamId response stream id
     * @param responseHeaders response headers
     * @param last true if it is last part of data, false otherwise
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Called when a stream is reset with [errorCode].
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    /**
     * Called with [byteCount] bytes of data of a stream, to be read from [source].
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * NO_OP is one shared instance; it is usable as a default because it keeps no state.
     */
    companion object {
        /** Accepts every event and discards incoming data. */
        @JvmField
        val NO_OP: FrameListener = NoOpFrameListener()

        /**
         * Returns true from every boolean callback, so nothing is ever refused.
         */
        private class NoOpFrameListener : FrameListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            // A reset needs no cleanup here because nothing is tracked per stream.
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // The data must still be consumed: skipping byteCount bytes moves source past this
                // payload as if it had been read.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
