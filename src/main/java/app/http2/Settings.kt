package app.http2

/**
 * Setting values keyed by id. A bit mask records which ids have been set.
 */
class Settings {

    companion object {
        /** The number of setting ids.  */
        const val COUNT = 10

        /** Id of the header table size setting. */
        const val HEADER_TABLE_SIZE = 1

        /** Id of the maximum concurrent streams setting. */
        const val MAX_CONCURRENT_STREAMS = 4

        /** Id of the maximum frame size setting. */
        const val MAX_FRAME_SIZE = 5

        /** Id of the initial window size setting. */
        const val INITIAL_WINDOW_SIZE = 7
    }

    /**
     * Bit i is 1 once id i has been set; setting ids 1 and 7 gives 2 + 128 = 130.
     */
    private var set = 0
    private val values = IntArray(COUNT)

    /**
     * Copies every value that is set in `other`.
     */
    fun mergeFrom(other: Settings) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) {
                set(i, other[i])
            }
        }
    }

    /**
     * Ids outside 0 until COUNT change nothing; returns this so calls can be chained.
     */
    operator fun set(id: Int, value: Int): Settings {
        if (id in values.indices) {
            set = set or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * An id never set reads 0; an id outside the array throws.
     */
    operator fun get(id: Int): Int {
        return values[id]
    }

    /**
     * Unset values fall back to defaults: -1 here, 65535 and Int.MAX_VALUE below.
     */
    val headerTableSize get() = if (set and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1

    val initialWindowSize get() = if (set and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535

    val maxConcurrentStreams: Int
        get() = if (set and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else 0x7fffffff.toInt()

    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (set and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return set and bit != 0
    }

    val size: Int get() = Integer.bitCount(set)
}
