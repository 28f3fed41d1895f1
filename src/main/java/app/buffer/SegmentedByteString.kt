/*
 * Exposes several byte arrays as one ByteString without joining them, and directory maps each
 * logical position to a segment and an index inside it. Reads, comparisons, hashing and Buffer
 * writes walk the segments chunk by chunk, while text conversions and toString first flatten
 * everything into one array. In the examples, directory [3, 8, 2, 0] means segment 0 holds 3 bytes
 * from index 2 and segment 1 holds 5 bytes from index 0.
 */
package app.buffer

import java.nio.charset.Charset

import app.buffer.internal.ByteStringHashing
import app.buffer.internal.SegmentIndex

import okio.ByteString

/**
 * A [ByteString] backed by segments. [directory] holds the cumulative end offset of each
 * segment, followed by the start position of each segment within its array.
 */
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteString(ByteString.A.m()) {

    /**
     * Each call allocates and fills a fresh flat copy before delegating.
     */
    override fun a(): String {
        return copyToByteString().a()
    }

    /**
     * The last cumulative end is the total length, which is 8 for the example directory.
     */
    override fun o(): Int = directory[segments.size - 1]

    public override fun r(): ByteArray = flatten()

    /**
     * Adds [pos, pos + byteCount) to buffer as one Segment per overlapped array; for pos 2 and
     * byteCount 4, segment 0 gives offset min(6, 3) - 2 = 1 at start 4, then segment 1 gives
     * offset min(6, 8) - 3 = 3 at start 0.
     */
    override fun write(buffer: Buffer, pos: Int, byteCount: Int) {
        val posEnd = pos + byteCount
        var s = SegmentIndex.segment(this, pos)
        run {
            var pos = pos
            while (pos < posEnd) {
                val segmentOffset = if (s == 0) 0 else directory[s - 1]
                val segmentSize = directory[s] - segmentOffset
                val segmentPos = directory[segments.size + s]

                // Get the range of bytes that overlap the requested region.
                val offset = minOf(posEnd, segmentOffset + segmentSize) - pos
                val start: Int = segmentPos + (pos - segmentOffset)

                // The Segment is given segments[s] itself, not a copy.
                val segment = Segment(segments[s], start, start + offset, true, false)
                // An empty buffer gets the segment as a ring linked to itself; otherwise push is
                // called on the head's prev.
                if (buffer.head == null) {
                    segment.prev = segment
                    segment.next = segment
                    buffer.head = segment
                } else {
                    buffer.head!!.prev!!.push(segment)
                }
                pos += offset
                s++
            }
        }
        buffer.size += byteCount.toLong()
    }

    /**
     * Copies each segment's run, from its start index for its length (its end minus the previous
     * end), into the result in order.
     */
    fun flatten(): ByteArray {
        val result = ByteArray(B())
        var resultPos = 0
        var s = 0
        val segmentCount = segments.size
        while (s < segmentCount) {
            val pos = directory[segmentCount + s]
            val limit = directory[s]
            val segment = segments[s]
            val byteCount = limit - (if (s == 0) 0 else directory[s - 1])
            segment.copyInto(result, resultPos, pos, pos + byteCount)
            resultPos += byteCount
            s++
        }
        return result
    }

    private fun copyToByteString(): ByteString {
        return ByteString(flatten())
    }

    /**
     * Java serialization writes the returned flat ByteString in place of this object, so the
     * transient fields are never serialized.
     */
    private fun writeReplace(): Any {
        return copyToByteString()
    }

    override fun q(): String {
        return copyToByteString().q()
    }

    override fun digest(algorithm: String): ByteString {
        return ByteStringHashing.hash(this, algorithm)
    }

    override fun E(): ByteString {
        return copyToByteString().E()
    }

    override fun string(charset: Charset): String {
        return copyToByteString().string(charset)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            // Any ByteString with the same B() and equal bytes over that whole range counts as
            // equal, whatever its layout.
            other is ByteString && other.B() == B() && rangeEquals(
                0,
                other,
                0,
                B()
            ) -> true
            else -> false
        }
    }

    /**
     * When n() gives zero, folds 31 * result + byte from 1 and passes the result to x(); each
     * segment covers pos until pos + (limit - p), so the example reads indices 2 to 4 of array 0,
     * then 0 to 4 of array 1.
     */
    override fun hashCode(): Int {
        var result = n()
        if (result != 0) return result
        result = 1

        var s = 0
        val segmentCount = segments.size
        var p = 0
        while (s < segmentCount) {
            val pos = directory[segmentCount + s]
            val limit = directory[s]
            val segment = segments[s]
            var i = pos
            val segmentLimit = pos + (limit - p)
            while (i < segmentLimit) {
                result = 31 * result + segment[i]
                i++
            }
            p = limit
            s++
        }

        x(result)
        return result
    }

    override fun toString(): String {
        return copyToByteString().toString()
    }

    /**
     * For pos 4 in the example, segment 1 has offset 3 and start 0, so segments[1][1] is returned.
     */
    override fun s(pos: Int): Byte {
        SegmentChecks.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = SegmentIndex.segment(this, pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(
        pos: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var pos = pos
        var otherOffset = otherOffset
        // Out-of-range requests return false rather than throw.
        if (pos < 0 || pos > B() - byteCount) return false

        var posLimit = pos + byteCount
        var s = SegmentIndex.segment(this, pos)
        while (pos < posLimit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            // Get the range of bytes that overlap the requested region.
            val overlapLimit = minOf(posLimit, segmentOffset + segmentSize)
            val overlapSize = overlapLimit - pos
            val segmentOverlapPos = segmentPos + (pos - segmentOffset)
            // Each chunk goes to other's array overload, and both offsets advance by its size; the
            // first mismatch returns false.
            if (!other.rangeEquals(otherOffset, segments[s], segmentOverlapPos, overlapSize)) {
                return false
            }
            otherOffset += overlapSize
            pos += overlapSize
            s++
        }

        return true
    }

    override fun rangeEquals(
        pos: Int,
        other: ByteArray,
        offset: Int,
        byteCount: Int
    ): Boolean {
        var pos = pos
        var offset = offset
        // Also rejects offsets outside other, then compares chunk by chunk like the ByteString
        // overload.
        if (pos < 0 || pos > B() - byteCount ||
            offset < 0 || offset > other.size - byteCount
        ) {
            return false
        }

        val posLimit = pos + byteCount
        var s = SegmentIndex.segment(this, pos)
        while (pos < posLimit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            // Get the range of bytes that overlap the requested region.
            val overlapLimit = minOf(posLimit, segmentOffset + segmentSize)
            val overlapSize = overlapLimit - pos
            val segmentOverlapPos = segmentPos + (pos - segmentOffset)
            if (!SegmentChecks.arrayRangeEquals(
                    segments[s],
                    segmentOverlapPos,
                    other,
                    offset,
                    overlapSize
                )
            ) {
                return false
            }
            offset += overlapSize
            pos += overlapSize
            s++
        }

        return true
    }
}
