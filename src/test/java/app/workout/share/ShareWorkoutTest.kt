package app.workout.share

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dailyplan.calendar.RequestedWorkout
import app.di2.AppModule
import app.testing.AppStart
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import resources.R
import ui.compliments.BaseComplimentsActivity
import pl.lanvovio.dietandtraining.ui.compliments.ComplimentsActivity
import java.time.LocalDate

/**
 * J27: the compliments screen of today's workout shows it; Save opens the progress photo screen, whose share
 * button writes the captured card to a file and offers it to other apps through the FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class ShareWorkoutTest {
    private val server = AppStart.backend()
    private val ctx = BaseApplication.getInstance()
    private val today = LocalDate.now().toString()

    @After
    fun tearDown() = server.stop()

    @Test
    fun savedWorkoutPhotoIsSharedAsAFile() {
        AppStart.pointAt(server)
        AppStart.signIn()
        val requested = RequestedWorkout(today, "Full Body Start", 12, "Full Body B", null, 1200, 7)
        Robolectric.buildActivity(WorkoutPlanActivity::class.java, WorkoutPlanActivity.createWorkoutIntent(ctx, requested)).setup()
        val store = AppModule.provideWorkoutStore(ctx, Realm.getDefaultInstance())
        assertTrue(AppStart.settle(10000) { store.hasDetails(12, today) })

        val compliments = Robolectric.buildActivity(ComplimentsActivity::class.java,
            BaseComplimentsActivity.createIntent(ctx, 12, today)).setup().get()
        AppStart.settle(500) { false }
        assertTrue(AppStart.visibleTexts(compliments).toString(), AppStart.visibleTexts(compliments).contains("Full Body B"))
        compliments.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(AppStart.settle(3000) { compliments.supportFragmentManager.fragments.any { it is ProgressPhotoFragment } })

        compliments.findViewById<View>(R.id.optionBtn).performClick()
        val started = mutableListOf<Intent>()
        assertTrue(AppStart.settle(3000) {
            generateSequence { shadowOf(compliments).nextStartedActivity }.toCollection(started)
            started.any { it.action == Intent.ACTION_CHOOSER }
        })
        val chooser = started.single { it.action == Intent.ACTION_CHOOSER }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.maxxnation.workout_for_men.fileprovider", uri.authority)
        assertTrue(ctx.contentResolver.openInputStream(uri)!!.use { it.readBytes().isNotEmpty() })
    }
}
