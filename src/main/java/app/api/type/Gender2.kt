package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class Gender2(override val rawValue: String): EnumValue {
    /*male gender*/
    MALE("male"),
    /*female gender*/
    FEMALE("female"),
    /*this variant is added when new gender types are added to backend
    that are not yet present in app's schema*/
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Unmatched strings, such as gender values newer than this enum, become UNKNOWN__ instead
         * of throwing.
         */
        fun safeValueOf(rawValue: String): Gender2 = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
