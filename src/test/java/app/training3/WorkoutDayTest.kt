/*
 * Signs Jan in and records a premium_1_month purchase for him on the server. It then opens
 * WorkoutPlanActivity for today's workout 12 and polls WorkoutStore until that day's details are
 * saved. It checks the saved title, exercise group types and media URL, the visible texts, and
 * that pressing Start marks the workout as downloading and starts FilesService. today is
 * LocalDate.now() in ISO form and keys both the request and the store lookups.
 */
package app.training3

import app.dailyplan.calendar.RequestedWorkout
import app.di2.AppModule
import app.testing.AppStart
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import resources.R
import java.time.LocalDate

/**
 * J23: the daily plan opens today's workout of the active program (WorkoutPlanActivity with the
 * requested workout); the day is fetched from the backend stand-in, saved in WorkoutStore and
 * shown, and Start begins the media download.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDayTest {
    private val server = AppStart.backend()
    private val ctx = BaseApplication.getInstance()
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn()
        // Recorded before the activity opens, so the day is fetched for an account holding this
        // product.
        server.state().purchase("jan@example.com", "premium_1_month")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun todaysWorkoutIsSavedShownAndStartsItsDownload() {
        val requested = RequestedWorkout(today, "Full Body Start", 12, "Full Body B", null, 1200, 7)
        val activity = Robolectric.buildActivity(WorkoutPlanActivity::class.java,
            WorkoutPlanActivity.createWorkoutIntent(ctx, requested)).setup().get()
        // A separate store on the default Realm reads what the activity saved.
        val store = AppModule.provideWorkoutStore(ctx, Realm.getDefaultInstance())
        assertTrue(AppStart.settle(10000) { store.hasDetails(12, today) })

        val workout = store.getWorkout(12, today)
        assertEquals("Full Body B", workout.title)
        // The groups are compared by type name and in order: main training first, then stretching.
        assertEquals(listOf("MAINTRAINING", "STRETCHING"), workout.exerciseGroups.map { it.getType().name })
        // The media URL begins with this server's own URL followed by a query string.
        assertTrue(store.getFiles(12, today).any { it.url.startsWith(server.url() + "/media/ex/squats.mp4?") })
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains("Download workout") && texts.any { it.contains("Dumbbells") })

        activity.window!!.decorView.findViewById<android.view.View>(R.id.startButton).performClick()
        // With no condition, settle runs the full two seconds so the click's work completes before
        // the service intent is read.
        AppStart.settle(2000) { false }
        // The service intent is only captured here; FilesService is not run.
        val service = shadowOf(ctx).nextStartedService
        assertTrue(store.getWorkout(12, today).isStartedDownloading)
        assertEquals(FilesService::class.java.name, service.component!!.className)
    }
}
