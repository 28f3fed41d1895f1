package app.buffer

import java.util.concurrent.atomic.AtomicReference

/**
 * Pools recycled segments in per-thread buckets, each a linked stack whose head's limit holds the
 * bucket's pooled byte count.
 */
object SegmentPool {
    private const val MAX_POOL_BYTES = 64 * 1024

    /** Sentinel marking a bucket whose segment list is currently being modified. */
    private val SENTINEL = Segment(ByteArray(0), 0, 0, false, false)

    /** Number of pool buckets; always a power of two. */
    private val BUCKET_COUNT: Int = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    private val buckets = Array(BUCKET_COUNT) { AtomicReference<Segment>() }

    private val currentBucket: AtomicReference<Segment>
        get() {
            val thread = Thread.currentThread()
            // Masking works because BUCKET_COUNT is a power of two; for example, with 8 buckets,
            // thread id 13 maps to 13 and 7 = 5.
            val index = (thread.id and (BUCKET_COUNT - 1).toLong()).toInt()
            return buckets[index]
        }

    /**
     * Returns a segment to the pool. No threads should retain runtime references to [segment]
     * after this method is called.
     */
    @JvmStatic
    fun recycle(segment: Segment) {
        // The segment must already be unlinked from any buffer.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val bucket = currentBucket
        val next = bucket.get()
        if (next === SENTINEL) return // Another thread is using this bucket.
        val byteCount = next?.limit ?: 0
        // Each segment counts as 8192 bytes, so a bucket holds at most 8 segments (65536 / 8192).
        if (byteCount >= MAX_POOL_BYTES) return // The pool is too large. Let GC happen.

        // The pool is appropriately sized. Make this the new head.
        segment.next = next
        segment.pos = 0
        // The head's limit stores the running byte total; for example, a head at 16384 makes the
        // new head 24576.
        segment.limit = byteCount + 8192
        // The CAS fails if the head changed, including to SENTINEL; the segment is then dropped,
        // not retried.
        if (bucket.compareAndSet(next, segment)) return

        // Lost a race with another thread; drop this segment.
        segment.next = null
    }

    /**
     * Takes a segment from the pool, or allocates a new one if none is available.
     */
    @JvmStatic
    fun take(): Segment {
        val bucket = currentBucket
        // SENTINEL locks the bucket, so every path below that took the lock must store a real head
        // again.
        val first = bucket.getAndSet(SENTINEL)
        when {
            first === SENTINEL -> {
                // Another thread is using this bucket; don't wait for it.
            }
            first == null -> {
                // The pool is empty.
                bucket.set(null)
            }
            else -> {
                // The pool was not empty.
                bucket.set(first.next)
                first.next = null
                // limit held the pooled byte total, not data, so it is cleared before reuse.
                first.limit = 0
                return first
            }
        }

        return Segment() // The pool is empty or in use; allocate a new segment.
    }
}
