/*
 * Maps media kinds to raw strings, including the underscored cover_image.
 */
package app.api.type

import com.apollographql.apollo.api.EnumValue

enum class MediaType(override val rawValue: String): EnumValue {
    AUDIO("audio"),
    IMAGE("image"),
    VIDEO("video"),
    COVER_IMAGE("cover_image"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Never throws: "cover_image" gives COVER_IMAGE, but "COVER_IMAGE" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): MediaType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
