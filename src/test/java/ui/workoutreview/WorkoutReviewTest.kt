package ui.workoutreview

import android.view.View
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout.review.WorkoutReviewActivity
import resources.R
import java.time.LocalDate

/** J26: the review after a workout; the answers reach the backend stand-in as an AFTER_TRAINING survey. */
@RunWith(RobolectricTestRunner::class)
class WorkoutReviewTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        AppStart.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theReviewAnswersAreSavedAndTheScreenCloses() {
        val intent = WorkoutReviewActivity.createIntent(BaseApplication.getInstance(), 1, 12, LocalDate.now().toString())
        val activity = Robolectric.buildActivity(WorkoutReviewActivity::class.java, intent).setup().get()
        AppStart.settle(1000) { false }
        fun click(id: Int) {
            activity.findViewById<View>(id).performClick()
            AppStart.settle(300) { false }
        }
        click(R.id.llHard)
        click(R.id.llLike)
        click(R.id.btnSubmit)
        val jan = server.state().account("jan@example.com")
        assertTrue(AppStart.settle(5000) { jan.surveys().isNotEmpty() })
        val survey = jan.surveys().single()
        assertEquals("AFTER_TRAINING", (survey["type"] as Map<*, *>)["name"])
        assertEquals(listOf("AFTER_TRAINING_HARD", "AFTER_TRAINING_I_LIKE_IT_A_LOT"),
            (survey["responses"] as List<*>).map { (it as Map<*, *>)["answer"] })
        assertTrue(AppStart.settle(3000) { activity.isFinishing })
    }
}
