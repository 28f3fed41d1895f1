package app.workout.player

import android.view.View
import android.widget.TextView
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
import java.time.format.DateTimeFormatter
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.lanvovio.dietandtraining.trainings.RestrictionAcceptanceMutation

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
    fun signIn() {
        AppStart.pointAt(server)
        AppStart.signIn()
        server.state().purchase("jan@example.com", "premium_1_month")
    }

    /** Opens today's workout [day] (Full Body B unless given), downloads its media and starts its player. */
    private fun start(day: () -> TodaysWorkout = { TodaysWorkout() }) {
        workout = day()
        assertEquals(PlayerActivity::class.java.name, workout.player.component!!.className)
        player = Robolectric.buildActivity(PlayerActivity::class.java, workout.player).setup().get()
        AppStart.settle(1000) { false }
    }

    /** Ends each exercise's countdown (the listener the player wires to its countdown view) until the backend has [done]. */
    private fun playToTheEnd(done: String) {
        val countdown = player.supportFragmentManager.findFragmentById(R.id.fragment_container) as PlayerController.PlayerListener
        repeat(24) {
            if (jan.workoutsDone().none { it.startsWith(done) }) {
                countdown.onCompleted()
                AppStart.settle(300) { false }
            }
        }
        assertTrue(jan.workoutsDone().toString(), AppStart.settle(5000) { jan.workoutsDone().any { it.startsWith(done) } })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun playingEveryExerciseReportsTheWorkoutDone() {
        start()
        playToTheEnd("1 $today 12")
        assertTrue(jan.workoutsDone().toString(), jan.workoutsDone().contains("1 $today 12 []"))

        // J26: the player's result reaches the day, which shows the workout done and opens its review
        assertTrue(player.isFinishing)
        shadowOf(workout.plan).receiveResult(workout.player, shadowOf(player).resultCode, null)
        assertTrue(AppStart.settle(5000) { AppStart.visibleTexts(workout.plan).contains("Repeat workout") })
        assertEquals(WorkoutReviewActivity::class.java.name, shadowOf(workout.plan).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingEarlyShowsTheFeedbackSheetAndSavesTheReason() {
        start()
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

    /** The stand-in's media are a few bytes of text, not audio: the intro can't be played, and the first exercise starts. */
    @Test
    fun theFirstExerciseStartsWhenTheIntroAudioCannotBePlayed() {
        start()
        val info = player.findViewById<TextView>(R.id.playerInfoText)
        assertTrue(info.text.toString(), AppStart.settle(5000) { info.text.toString() == "Goblet squats" })
    }

    /**
     * Strength Builder's workout has a rest twice in each round: every entry's media download, the workout plays to
     * the end, and the day's done line reads the date in the app's pattern.
     */
    @Test
    fun aWorkoutWithAnExerciseTwiceInARoundDownloadsAndPlaysToTheEnd() {
        AppStart.post(server, RestrictionAcceptanceMutation())
        val days = (0L..2L).sumOf { 1 shl (LocalDate.now().plusDays(it).dayOfWeek.value - 1) }
        val form = FormBody.Builder().add("programId", "2").add("startDate", today)
            .add("workoutDaysOfWeek", days.toString()).add("intensity", "low").build()
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/user/video-workout/program")
            .header("X-Authentication", "jan-token").post(form).build()).execute().close()
        start { TodaysWorkout("Strength Builder", 21, "Strength 1", 1800, 8) }
        playToTheEnd("2 $today 21")
        shadowOf(workout.plan).receiveResult(workout.player, shadowOf(player).resultCode, null)
        val date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertTrue(AppStart.settle(5000) { AppStart.visibleTexts(workout.plan).any { it.endsWith(date) } })
    }
}
