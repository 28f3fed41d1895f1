/*
 * Mood levels ranked 1 to 5 by their value.
 */
package app.diary

enum class WellbeingLevel(val value: Int) {
    BAD(1),
    POOR(2),
    FINE(3),
    WELL(4),
    GREAT(5);

    companion object {
        /**
         * Returns null for null or any unmatched number, such as 0 or 6.
         */
        fun fromValue(value: Int?): WellbeingLevel? {
            return entries.firstOrNull { value == it.value }
        }
    }
}
