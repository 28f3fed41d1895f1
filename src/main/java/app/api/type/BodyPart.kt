/*
 * Maps body parts to the lowercase strings that serve as their raw values.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

/*part of the body*/
enum class BodyPart(override val rawValue: String) : EnumValue {
    CHEST("chest"),
    ARMS("arms"),
    BELLY("belly"),
    LEGS("legs"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
