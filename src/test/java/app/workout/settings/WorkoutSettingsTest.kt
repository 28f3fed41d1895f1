/*
 * Opens the workout settings for today's date, picks the third intensity row, flips the first
 * option switch and saves, then waits until the backend account's active program ends with "
 * high". It also checks that the screen finishes with RESULT_OK, the changed-intensity extra and
 * the lector preference turned off. The account is read again from the server state on every poll,
 * and the server is stopped after each test.
 */
package app.workout.settings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.testing.AppStart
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
import pl.lanvovio.dietandtraining.ui.player.settings.container.BaseWorkoutSettingsActivity
import pl.lanvovio.dietandtraining.ui.player.settings.container.WorkoutSettingsActivity
import resources.R
import java.time.LocalDate

/**
 * J25: the workout settings of today's workout: choosing another intensity and saving sends it to the backend
 * stand-in (user/video-workout/intensity), which stores it on the active program; the voice coach switch is kept;
 * the screen closes with the result.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSettingsTest {
    private val server = AppStart.backend()
    private val ctx = BaseApplication.getInstance()
    /**
     * A getter, so each read fetches the account anew and the polls below see what the save
     * changed.
     */
    private val jan get() = server.state().account("jan@example.com")

    @Before
    fun logIn() {
        // Runs before each test: the app is pointed at this test's server, then signed in.
        AppStart.pointAt(server)
        AppStart.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun savingAnotherIntensityStoresItAtTheBackend() {
        val today = LocalDate.now().toString()
        val activity = Robolectric.buildActivity(WorkoutSettingsActivity::class.java,
            BaseWorkoutSettingsActivity.createIntent(ctx, today)).setup().get()
        // A condition that is never true makes settle run its full 1000 ms, giving the screen time
        // to lay out its intensity rows.
        AppStart.settle(1000) { false }
        val rows = activity.findViewById<ViewGroup>(R.id.llIntensity)
        // Index 2 is clicked next, so at least three rows are needed.
        assertTrue(rows.childCount >= 3)
        rows.getChildAt(2).performClick()
        activity.findViewById<View>(R.id.firstOptionSwitch).performClick() // the voice coach off
        activity.findViewById<View>(R.id.btnSave).performClick()

        // activeProgram() can be null, hence the "== true"; on failure the message shows its
        // current value.
        assertTrue(jan.activeProgram().toString(), AppStart.settle(10000) { jan.activeProgram()?.endsWith(" high") == true })
        assertTrue(AppStart.settle(5000) { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The defaults are the opposite of the expected values, so a missing extra or preference
        // fails the check.
        assertEquals(true, shadowOf(activity).resultIntent.getBooleanExtra("extra-changed-intensity", false))
        assertEquals(false, BaseApplication.component().preferences.getBoolean("pref-program-lector", true))
    }
}
