/*
 * Lists the activity levels exchanged with the GraphQL API, each raw value spelled exactly like
 * its constant name.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class ActivityLevel(override val rawValue: String): EnumValue {
    ACTIVITY_LEVEL_NONE("ACTIVITY_LEVEL_NONE"),
    ACTIVITY_LEVEL_LOW("ACTIVITY_LEVEL_LOW"),
    ACTIVITY_LEVEL_MEDIUM("ACTIVITY_LEVEL_MEDIUM"),
    ACTIVITY_LEVEL_HIGH("ACTIVITY_LEVEL_HIGH"),
    ACTIVITY_LEVEL_WITH_TRAINING("ACTIVITY_LEVEL_WITH_TRAINING"),
    UNKNOWN__("UNKNOWN__");

    companion object
}
