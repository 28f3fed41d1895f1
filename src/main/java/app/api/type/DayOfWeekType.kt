package app.api.type

import com.apollographql.apollo.api.EnumValue

/*day of the week, as the API names it (like java.time.DayOfWeek's constants)*/
enum class DayOfWeekType(override val rawValue: String) : EnumValue {
    MONDAY("MONDAY"),
    TUESDAY("TUESDAY"),
    WEDNESDAY("WEDNESDAY"),
    THURSDAY("THURSDAY"),
    FRIDAY("FRIDAY"),
    SATURDAY("SATURDAY"),
    SUNDAY("SUNDAY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Exact match; an unlisted string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): DayOfWeekType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
