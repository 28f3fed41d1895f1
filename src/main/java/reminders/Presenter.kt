/*
 * Wraps the current weekday and wall-clock time in static calls that the scheduling code reads.
 */
package reminders

import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar

object Presenter {
    @JvmStatic
    fun today(): DayOfWeek = LocalDate.now().dayOfWeek

    @JvmStatic
    fun nowMillis(): Long = Calendar.getInstance().timeInMillis
}
