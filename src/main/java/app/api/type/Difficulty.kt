/*
 * Maps training difficulty to lowercase raw strings.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*training difficulty level*/
enum class Difficulty(override val rawValue: String) : EnumValue {
    EASY("easy"),
    MEDIUM("medium"),
    HARD("hard"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Case-sensitive search: "hard" gives HARD, while "Hard" or any unlisted string gives
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Difficulty = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
