/*
 * Lists the offer themes, each with a default product tag, and turns optional text into a theme.
 */
package pricing.offer

import java.util.Locale

enum class OfferTheme(val defaultProductTag: String) {
    CLASSIC("introductoryA"),
    BLACK_FRIDAY("ntA"),
    NEW_YEAR("bfA");

    companion object {

        /**
         * Matching ignores case, so "new_year" gives NEW_YEAR; null or unknown names fall back to
         * CLASSIC.
         */
        fun fromValue(name: String?): OfferTheme =
            findByName(name?.uppercase(Locale.ROOT))

        private fun findByName(type: String?): OfferTheme =
            values().find { it.name == type } ?: CLASSIC
    }
}
