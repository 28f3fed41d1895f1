/*
 * Calls WorkoutRepository.markProgramWorkoutDone against TestBackend's GraphQL server and reads
 * the account's done workouts straight from the server's state. blockingFirst waits for the first
 * emitted Boolean: true when the day was marked, false when it was refused. The day can be given
 * as dd.MM.yyyy or in ISO form, and in both cases the record holds the ISO date. A date a year
 * ahead is refused and adds no record.
 */
package app.mapper

import android.content.Context
import app.data.ApiDataSource
import app.json.JsonConverter
import app.testing.TestBackend
import com.google.gson.Gson
import network.PreferencesWrapper
import offline.OfflineStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** J24: "workout done" for a program day, with the day in the plan's date format or in ISO form. */
@RunWith(RobolectricTestRunner::class)
class WorkoutRepositoryTest {
    private val backend = TestBackend()
    private val offline = OfflineStore(
        PreferencesWrapper(RuntimeEnvironment.getApplication().getSharedPreferences("p", Context.MODE_PRIVATE)), Gson())
    private val repository = WorkoutRepository(ApiDataSource(backend.apollo(), offline, JsonConverter(Gson())))
    /**
     * A getter, so each use reads the account as it is after the calls.
     */
    private val jan get() = backend.server.state().account("jan@example.com")
    /**
     * The same completion time goes with every call; no assertion reads it back.
     */
    private val doneAt = "2026-01-01T18:00:00GMT"

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPlanDateInTheAppsFormatMarksThatDayDone() {
        val today = LocalDate.now()
        // Two-digit day and month followed by the year, while the server's record holds the ISO
        // form of the same day.
        val planDate = today.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(repository.markProgramWorkoutDone(1, planDate, doneAt, listOf("2-3-1")).blockingFirst())
        // Each record is a space-separated string that starts with the program id and the ISO
        // date, with the exercise ids in brackets.
        assertTrue(jan.workoutsDone().toString(), jan.workoutsDone().contains("1 $today 12 [2-3-1]"))

        assertTrue(repository.markProgramWorkoutDone(1, today.minusDays(1).toString(), doneAt, emptyList()).blockingFirst())
        // For the ISO input, only the program id and date prefix are checked.
        assertTrue(jan.workoutsDone().any { it.startsWith("1 ${today.minusDays(1)} ") })
    }

    @Test
    fun aDayThePlanLeavesFreeIsRefused() {
        // The count is taken first, so the refusal can be shown to add no record.
        val before = jan.workoutsDone().size
        assertFalse(repository.markProgramWorkoutDone(1, LocalDate.now().plusYears(1).toString(), doneAt, emptyList()).blockingFirst())
        assertEquals(before, jan.workoutsDone().size)
    }
}
