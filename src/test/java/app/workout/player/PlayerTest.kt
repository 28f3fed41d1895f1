package app.workout.player

import android.view.View
import app.dailyplan.calendar.RequestedWorkout
import app.di2.AppModule
import pl.lanvovio.dietandtraining.core.common.PlayerController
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
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import resources.R
import workout.interruption.BaseWorkoutInterruptedFragment
import java.time.LocalDate

/**
 * J24/J26: today's workout is opened, its media downloaded and played; stepping through every exercise reports the
 * workout done to the backend stand-in. Leaving early shows the feedback sheet, whose answer is
 * saved as a survey.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val server = AppStart.backend()
    private val ctx = BaseApplication.getInstance()
    private val today = LocalDate.now().toString()
    private val jan get() = server.state().account("jan@example.com")
    private lateinit var player: PlayerActivity

    @Before
    fun openTodaysWorkoutAndStartIt() {
        AppStart.pointAt(server)
        AppStart.signIn()
        val requested = RequestedWorkout(today, "Full Body Start", 12, "Full Body B", null, 1200, 7)
        val plan = Robolectric.buildActivity(WorkoutPlanActivity::class.java,
            WorkoutPlanActivity.createWorkoutIntent(ctx, requested)).setup().get()
        val store = AppModule.provideWorkoutStore(ctx, Realm.getDefaultInstance())
        assertTrue(AppStart.settle(10000) { store.hasDetails(12, today) })
        val start = plan.window!!.decorView.findViewById<View>(R.id.startButton)

        start.performClick()
        val download = shadowOf(ctx).nextStartedService
        Robolectric.buildService(FilesService::class.java, download).create().startCommand(0, 1)
        assertTrue(store.getFiles(12, today).map { it.url + " " + it.status }.toString(),
            AppStart.settle(15000) { store.getFiles(12, today).all { it.status == FileEntity.COMPLETED } })

        start.performClick()
        AppStart.settle(1000) { false }
        val opened = shadowOf(plan).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, opened.component!!.className)
        player = Robolectric.buildActivity(PlayerActivity::class.java, opened).setup().get()
        AppStart.settle(1000) { false }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun playingEveryExerciseReportsTheWorkoutDone() {
        // each exercise's countdown ends (the listener the player wires to its countdown view)
        val countdown = player.supportFragmentManager.findFragmentById(R.id.fragment_container) as PlayerController.PlayerListener
        repeat(12) {
            if (jan.workoutsDone().none { it.startsWith("1 $today 12") }) {
                countdown.onCompleted()
                AppStart.settle(300) { false }
            }
        }
        assertTrue(jan.workoutsDone().toString(), AppStart.settle(5000) { jan.workoutsDone().contains("1 $today 12 []") })
    }

    @Test
    fun leavingEarlyShowsTheFeedbackSheetAndSavesTheReason() {
        player.onBackPressed()
        AppStart.settle(2000) { player.supportFragmentManager.findFragmentById(R.id.fragment_container) is BaseWorkoutInterruptedFragment }
        val sheet = player.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(sheet.toString(), sheet is BaseWorkoutInterruptedFragment)
        player.findViewById<View>(R.id.rowFour).performClick()
        AppStart.settle(300) { false }
        player.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(AppStart.settle(5000) { jan.surveys().isNotEmpty() })
        assertEquals("INTERRUPTED_TRAINING", (jan.surveys().single()["type"] as Map<*, *>)["name"])
    }
}
