/*
 * Intensity levels exchanged with the GraphQL API, each carried as a lower-case raw string.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class IntensityLevel(override val rawValue: String) : EnumValue {
    LOW(rawValue = "low"),
    MEDIUM(rawValue = "medium"),
    HIGH(rawValue = "high"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
