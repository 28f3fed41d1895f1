/*
 * Maps length units to the lowercase strings the API uses.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*length unit*/
enum class LengthUnit(override val rawValue: String) : EnumValue {
    /*centimeter*/
    CM("cm"),
    /*inch*/
    IN("in"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
