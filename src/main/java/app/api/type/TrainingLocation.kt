/*
 * Training locations for the GraphQL API, sent as lower-case raw strings such as "homegym".
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class TrainingLocation(override val rawValue: String) : EnumValue {
    HOME(rawValue = "home"),
    GYM(rawValue = "gym"),
    HOMEGYM(rawValue = "homegym"),
    UNKNOWN__(rawValue = "UNKNOWN__");
    companion object {
    }
}
