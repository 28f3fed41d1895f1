/*
 * Runs RemindersRepository directly against a TestBackend's Apollo client and blocks on its Rx
 * results. A fetch returns one entry per weekday. A save with the flag off and then on is read
 * back through fetchRemindersEnabled. The two saved days replace the defaults at their weekday's
 * index, and the other days keep their values.
 */
package reminders4

import app.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import workout.reminders.WorkoutReminderDay
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Locale

/** J32: reminders (on or off, days and times) read from and saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class RemindersRepositoryTest {

    private val backend = TestBackend()
    /**
     * Locale.ROOT keeps "HH:mm" parsing independent of the device locale.
     */
    private val hhmm = SimpleDateFormat("HH:mm", Locale.ROOT)

    @After
    fun tearDown() = backend.stop()

    /**
     * Renders each day with a zero-padded hour and minute: hour 7, minute 30 on Tuesday gives
     * "TUESDAY 07:30".
     */
    private fun List<WorkoutReminderDay>.describe() = map { "${it.weekDay} ${"%02d:%02d".format(it.hour, it.minute)}" }

    @Test
    fun savedReminderTimesReadBackPerWeekday() {
        val repository = RemindersRepository(backend.apollo())

        // Jan has Monday and Wednesday at 18:00; the other days keep the 18:00 default.
        val stored = repository.fetchReminders().blockingFirst()
        // The fetched list runs Monday to Sunday, so index 0 is Monday, 1 is Tuesday and 5 is
        // Saturday.
        assertEquals(DayOfWeek.values().toList(), stored.map { it.weekDay })
        assertEquals("MONDAY 18:00", stored.describe()[0])

        val days = listOf(
            WorkoutReminderDay(DayOfWeek.TUESDAY, hhmm.parse("07:30")!!),
            WorkoutReminderDay(DayOfWeek.SATURDAY, hhmm.parse("21:05")!!)
        )
        repository.saveReminders(false, days).blockingAwait()
        assertEquals(false, repository.fetchRemindersEnabled().blockingFirst())
        repository.saveReminders(true, days).blockingAwait()
        assertEquals(true, repository.fetchRemindersEnabled().blockingFirst())

        val read = repository.fetchReminders().blockingFirst().describe()
        assertEquals("TUESDAY 07:30", read[1])
        assertEquals("SATURDAY 21:05", read[5])
        // Monday was not among the saved days and still reads 18:00.
        assertEquals("MONDAY 18:00", read[0])
    }
}
