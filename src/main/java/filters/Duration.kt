/*
 * Sorts a length in minutes into filter buckets: 0–29 is LOW, 30–45 is MEDIUM, 46 and up is HIGH,
 * and negative values are NONE.
 */
package filters

enum class Duration : FilterOption {
    LOW,
    MEDIUM,
    HIGH,
    NONE;

    companion object {
        fun fromMinutes(duration: Int): Duration = when (duration) {
            in 0 until 30 -> LOW
            in 30 until 46 -> MEDIUM
            in 46..Int.MAX_VALUE -> HIGH
            else -> NONE
        }
    }
}
