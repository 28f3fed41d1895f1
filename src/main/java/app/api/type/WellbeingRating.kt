/*
 * Maps well-being ratings to lowercase raw strings; UNKNOWN__ is the only capitalized entry.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*rating for well-being*/
enum class WellbeingRating(override val rawValue: String) : EnumValue {
    POOR("poor"),
    FINE("fine"),
    EXCELLENT("excellent"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
