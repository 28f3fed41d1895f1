/*
 * Drives a finished workout through to its saved review. The plan screen gets an OK result from
 * the player, which must start WorkoutReviewActivity. The test then builds that activity from the
 * started intent, checks its texts, and taps Hard, the like answer and Submit. Finally it polls
 * the local backend for one stored survey and for the activity finishing. Before each test, setUp
 * points the app at the server, signs in and records a premium purchase; tearDown stops the
 * server.
 */
package ui.workoutreview

import android.app.Activity
import android.view.View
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
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.WorkoutReviewActivity
import resources.R

/**
 * J26: the review after a workout, opened by the workout's day when the player hands back its result; the answers
 * reach the backend stand-in as an AFTER_TRAINING survey.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutReviewTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn()
        server.state().purchase("jan@example.com", "premium_1_month")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theReviewAnswersAreSavedAndTheScreenCloses() {
        val workout = TodaysWorkout()
        // Robolectric finds the request code from the intent the plan started for result, so
        // workout.player must be that same intent.
        shadowOf(workout.plan).receiveResult(workout.player, Activity.RESULT_OK, null)
        // The condition never holds and the result is ignored; the call only lets queued work run
        // before the started intent is read.
        AppStart.settle(3000) { false }
        // nextStartedActivity is null if nothing was started, and the !! below then throws.
        val intent = shadowOf(workout.plan).nextStartedActivity
        assertEquals(WorkoutReviewActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(WorkoutReviewActivity::class.java, intent).setup().get()
        AppStart.settle(1000) { false }
        val words = listOf("How hard was your workout?", "Easy", "Just right", "Hard", "How did you like it?",
            "I liked it a lot", "I didn't like it", "Cancel", "Submit")
        // The message lists the visible texts if the check fails; containsAll ignores their order
        // and any extra texts.
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.visibleTexts(activity).containsAll(words))
        fun click(id: Int) {
            activity.findViewById<View>(id).performClick()
            AppStart.settle(300) { false }
        }
        click(R.id.llHard)
        click(R.id.llLike)
        click(R.id.btnSubmit)
        val jan = server.state().account("jan@example.com")
        assertTrue(AppStart.settle(5000) { jan.surveys().isNotEmpty() })
        // single() fails if Submit stored more than one survey.
        val survey = jan.surveys().single()
        assertEquals("AFTER_TRAINING", (survey["type"] as Map<*, *>)["name"])
        // The answers must arrive in this order: Hard, then the like answer.
        assertEquals(listOf("AFTER_TRAINING_HARD", "AFTER_TRAINING_I_LIKE_IT_A_LOT"),
            (survey["responses"] as List<*>).map { (it as Map<*, *>)["answer"] })
        assertTrue(AppStart.settle(3000) { activity.isFinishing })
    }
}
