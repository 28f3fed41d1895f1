/*
 * Client platforms for the GraphQL API, each sent as a lower-case rawValue.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class ClientPlatform(override val rawValue: String) : EnumValue {
    WEB(rawValue = "web"),
    MOBILE(rawValue = "mobile"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
