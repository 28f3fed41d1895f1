package reminders

import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.time.ZoneOffset
import java.util.Date
import java.util.TimeZone

/** J36: how long until the weekly workout reminder fires. */
class ReminderTimerTest {

    private val day = 24L * 60 * 60 * 1000

    @Test
    fun weeklyDelayWrapsToTheNextOccurrence() {
        val now = Presenter.nowMillis()
        // Reminder times later and earlier on this same (local) day, whatever the time now.
        val sinceMidnight = (now + TimeZone.getDefault().getOffset(now)) % day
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

    @Test
    fun weeklyDelayTakesTheTimeOfDayInTheLocalZone() {
        val now = Presenter.nowMillis()
        // A fixed zone where it is now just past midnight (east of UTC in the UTC afternoon), so the
        // UTC day ends before the local one does.
        val minutes = (now % day / 60_000).toInt()
        val offsetMinutes = if (minutes > 12 * 60) 24 * 60 - minutes else -minutes
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(offsetMinutes * 60)))
        try {
            val sinceMidnight = (now + offsetMinutes * 60_000L) % day
            // Today at 23:59 local time, after the UTC midnight: hours away, not a week.
            val lateTonight = Date(now - sinceMidnight + day - 60_000)
            assertEquals((day - 60_000 - sinceMidnight).toDouble(),
                ReminderTimer.computeWeeklyDelay(Presenter.today(), lateTonight).toDouble(), 1000.0)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
