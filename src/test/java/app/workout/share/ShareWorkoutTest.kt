package app.workout.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import java.time.LocalDateTime
import app.testing.AppStart
import app.testing.TodaysWorkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import pl.lanvovio.dietandtraining.BaseApplication
import resources.R
import pl.lanvovio.dietandtraining.ui.compliments.ComplimentsActivity

/**
 * J27: the compliments screen of today's workout, opened by its day after the played workout's review (the workout
 * has ending media), shows it; Save opens the progress photo screen, whose share button writes the captured card to
 * a file and offers it to other apps through the FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
class ShareWorkoutTest {
    private val server = AppStart.backend()
    private val ctx = BaseApplication.getInstance()

    @After
    fun tearDown() = server.stop()

    @Test
    fun savedWorkoutPhotoIsSharedAsAFile() {
        AppStart.pointAt(server)
        AppStart.signIn()
        server.state().purchase("jan@example.com", "premium_1_month")
        val workout = TodaysWorkout()
        shadowOf(workout.plan).receiveResult(workout.player, Activity.RESULT_OK, null)
        AppStart.settle(3000) { false }
        shadowOf(workout.plan).receiveResult(shadowOf(workout.plan).nextStartedActivity, Activity.RESULT_OK, null) // the review
        AppStart.settle(1000) { false }
        val opened = shadowOf(workout.plan).nextStartedActivity
        assertEquals(ComplimentsActivity::class.java.name, opened.component!!.className)
        // the phone's media player plays the workout's ending sounds
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val compliments = Robolectric.buildActivity(ComplimentsActivity::class.java, opened).setup().get()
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

    /** Photos saved to the gallery are named by their time: two different times never share a name. */
    @Test
    fun photosSavedOnDifferentDaysGetDifferentNames() {
        AppStart.pointAt(server)
        val screen = ProgressPhotoFragment().also { BaseApplication.getComponentFrom(ctx)!!.inject(it) }
        val january12 = screen.presenter.buildImageName(LocalDateTime.of(2026, 1, 12, 10, 0, 0), "Legs")
        val november2 = screen.presenter.buildImageName(LocalDateTime.of(2026, 11, 2, 10, 0, 0), "Legs")
        assertNotEquals(january12, november2)
    }
}
