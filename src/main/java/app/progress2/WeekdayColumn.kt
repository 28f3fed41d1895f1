/*
 * Pairs a weekday with a position, finds its short name in a resource array that starts on Monday,
 * and tells whether it is today.
 */
package app.progress2

import android.content.Context
import app.generated.R
import java.time.DayOfWeek
import java.time.LocalDate

class WeekdayColumn(val dayOfWeek: DayOfWeek, val position: Int) {

    fun getShortName(context: Context): String {
        val weekdays = context.resources.getStringArray(R.array.weekdays_from_monday_short).toList()
        // DayOfWeek values run from 1 (Monday) to 7, so Wednesday (3) reads index 2.
        return weekdays[dayOfWeek.value - 1]
    }

    /**
     * Checked against the system clock on every read.
     */
    val isToday: Boolean
        get() = dayOfWeek == LocalDate.now().dayOfWeek
}
