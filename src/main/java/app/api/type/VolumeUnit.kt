/*
 * Volume units for the GraphQL API; safeValueOf maps "ml" and "oz", and any other string, even
 * "ML", to UNKNOWN__.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class VolumeUnit(override val rawValue: String) : EnumValue {
    ML(rawValue = "ml"),
    OZ(rawValue = "oz"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
        internal fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
