package app.workout.player

import android.view.View
import pl.lanvovio.dietandtraining.core.common.PlayerController
import app.testing.AppStart
import app.testing.TodaysWorkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.WorkoutReviewActivity
import resources.R
import workout.interruption.BaseWorkoutInterruptedFragment
import java.time.LocalDate

/**
 * J24/J26: today's workout is opened, its media downloaded and played; stepping through every exercise reports the
 * workout done to the backend stand-in, and the player's result shows the day done and opens its review.
 * Leaving early shows the feedback sheet, whose answer is saved as a survey.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val server = AppStart.backend()
    private val today = LocalDate.now().toString()
    private val jan get() = server.state().account("jan@example.com")
    private lateinit var workout: TodaysWorkout
    private lateinit var player: PlayerActivity

    @Before
    fun openTodaysWorkoutAndStartIt() {
        AppStart.pointAt(server)
        AppStart.signIn()
        server.state().purchase("jan@example.com", "premium_1_month")
        workout = TodaysWorkout()
        assertEquals(PlayerActivity::class.java.name, workout.player.component!!.className)
        player = Robolectric.buildActivity(PlayerActivity::class.java, workout.player).setup().get()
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

        // J26: the player's result reaches the day, which shows the workout done and opens its review
        assertTrue(player.isFinishing)
        shadowOf(workout.plan).receiveResult(workout.player, shadowOf(player).resultCode, null)
        assertTrue(AppStart.settle(5000) { AppStart.visibleTexts(workout.plan).contains("Repeat workout") })
        assertEquals(WorkoutReviewActivity::class.java.name, shadowOf(workout.plan).nextStartedActivity.component!!.className)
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
