package reminders

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.util.Date

/** J36: how long until the weekly workout reminder fires. */
class ReminderTimerTest {

    private val day = 24L * 60 * 60 * 1000

    @Test
    fun weeklyDelayWrapsToTheNextOccurrence() {
        val now = Presenter.nowMillis()
        // Reminder times later and earlier on this same (UTC) day, whatever the time now.
        val sinceMidnight = now % day
        val laterBy = (day - sinceMidnight) / 2
        val earlierBy = sinceMidnight / 2
        val today = Presenter.today()
        val later = Date(now + laterBy)
        val earlier = Date(now - earlierBy)

        assertEquals(laterBy.toDouble(), ReminderTimer.computeWeeklyDelay(today, later).toDouble(), 1000.0)
        assertEquals((7 * day - earlierBy).toDouble(), ReminderTimer.computeWeeklyDelay(today, earlier).toDouble(), 1000.0)
        assertEquals((day + laterBy).toDouble(), ReminderTimer.computeWeeklyDelay(today.plus(1), later).toDouble(), 1000.0)
        // Yesterday's weekday is six days ahead.
        assertEquals((6 * day - earlierBy).toDouble(), ReminderTimer.computeWeeklyDelay(today.minus(1), earlier).toDouble(), 1000.0)
        // The date part of the reminder time does not matter.
        assertEquals(laterBy.toDouble(), ReminderTimer.computeWeeklyDelay(today, Date(now + laterBy - 30 * day)).toDouble(), 1000.0)
    }
}
