package app.workout.preview

import android.os.Looper
import android.view.View
import app.dailyplan.calendar.RequestedWorkout
import app.testing.AppStart
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity
import resources.R
import java.time.Duration
import java.time.LocalDate

/**
 * J28: an exercise's row on the workout day opens its video preview, which loads the video's link full screen under
 * the watermark and closes itself when the stream can't be played (the media stand-in serves no real video).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp") // a phone tall enough for the day's exercise list under its header
class VideoPreviewTest {
    private val server = AppStart.backend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun previewLoadsTheLinkUnderTheWatermarkAndClosesOnAStreamItCannotPlay() {
        AppStart.pointAt(server)
        AppStart.signIn()
        server.state().purchase("jan@example.com", "premium_1_month")
        val requested = RequestedWorkout(LocalDate.now().toString(), "Full Body Start", 12, "Full Body B", null, 1200, 7)
        BaseApplication.component().preferences.putBoolean("pref_fit_sync_prompt_shown", true) // the one-time fitness-sync prompt was answered before
        val day = Robolectric.buildActivity(WorkoutPlanActivity::class.java,
            WorkoutPlanActivity.createWorkoutIntent(BaseApplication.getInstance(), requested)).setup().get()
        // the day's exercises are laid out in a frame's time
        assertTrue(AppStart.settle(10000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); AppStart.visibleTexts(day).contains("Goblet squats") })
        val found = ArrayList<View>().also { day.window!!.decorView.findViewsWithText(it, "Goblet squats", View.FIND_VIEWS_WITH_TEXT) }
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val preview = Robolectric.buildActivity(VideoPreviewActivity::class.java, shadowOf(day).nextStartedActivity).setup().get()
        val player = preview.findViewById<PlayerView>(R.id.playerPreview).player!!
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().startsWith(server.url() + "/media/ex/squats-preview.mp4?"))
        assertTrue(AppStart.visibleTexts(preview).contains("Workout for Men"))

        // the media stand-in's bytes are read from the link, are no video, and the preview closes itself
        // (the player's thread waits on the clock, which the main looper moves on)
        assertTrue(AppStart.settle(10000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); preview.isFinishing })
        assertTrue(player.playerError!!.sourceException is UnrecognizedInputFormatException)
    }
}
