/*
 * Parses date strings with the default locale, and truncates dates to midnight in the default time
 * zone.
 */
package widgets

import app.generated.AppConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {

    /**
     * The patterns are tried in order, so the ISO form is attempted before the configured pattern.
     */
    private val DATE_FORMATS = listOf(
        "yyyy-MM-dd",
        AppConfig.datePattern(),
    )

    @Throws(ParseException::class)
    fun parseIsoDate(date: String): Date? {
        // Unlike parseDate, this throws ParseException instead of returning null when the text has
        // no leading ISO date.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
    }

    /**
     * Returns the first successful parse and swallows each failure. It returns null only when
     * every pattern fails.
     */
    fun parseDate(date: String): Date? {
        DATE_FORMATS.forEach {
            try {
                return SimpleDateFormat(it, Locale.getDefault()).parse(date)
            } catch (ignored: ParseException) {
            }
        }

        return null
    }

    /**
     * Zeroes the time fields, so 14:30 on a given day becomes 00:00 of that same day.
     */
    fun truncateToDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date

        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.time
    }
}
