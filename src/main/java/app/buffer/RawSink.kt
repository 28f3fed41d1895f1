package app.buffer

import java.io.Closeable
import java.io.Flushable
import java.io.IOException
import okio.Buffer
import okio.Timeout

/**
 * write consumes byteCount bytes from source, leaving the rest; every method except timeout may
 * throw IOException.
 */
interface RawSink : Closeable, Flushable {
    /** Removes `byteCount` bytes from `source` and appends them to this sink. */
    @Throws(IOException::class)
    fun write(source: Buffer, byteCount: Long)

    /** Pushes all buffered bytes to their final destination. */
    @Throws(IOException::class)
    override fun flush()

    /** Returns the timeout for this sink. */
    fun timeout(): Timeout

    /** Releases the resources held by this sink. */
    @Throws(IOException::class)
    override fun close()
}
