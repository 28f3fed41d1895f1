package app.debug

import android.view.View
import android.widget.EditText
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.debug.DebugActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import profile.ProfileScreens
import resources.R
import java.io.File

/** J41: the debug menu's API host override points the app's calls at another server. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val server = AppStart.backend()

    @After
    fun tearDown() = server.stop()

    @Test
    fun theHostOverrideSendsTheAppsCallsToTheTypedServer() {
        Robolectric.setupContentProvider(
            com.facebook.internal.FacebookInitProvider::class.java,
            "com.maxxnation.workout_for_men.FacebookInitProvider"
        )
        ProfileScreens.online()
        AppStart.signIn()
        // The app has run once against its own hosts, which are not here: its HTTP cache exists.
        Robolectric.buildActivity(NavigationActivity::class.java).setup()
        AppStart.settle(5000) { File(RuntimeEnvironment.getApplication().cacheDir, "apolloCache").isDirectory }

        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val apiUrl = debug.findViewById<EditText>(R.id.etApiUrl)
        AppStart.settle(3000) { apiUrl.text.isNotEmpty() }
        assertEquals("https://apiv1.fitapp-us.example", apiUrl.text.toString())

        apiUrl.setText(server.url())
        assertEquals(server.url(), BaseApplication.component().urlBuilder().apiUrl)

        // The test reminder is a weekly reminder work, due in a minute.
        val work = WorkManager.getInstance(debug)
        assertTrue(work.getWorkInfosByTag("tag_weekly_reminder").get().isEmpty())
        val buttons = listOf("Close", "Refresh", "Reset API address", "Show logs", "Test reminder", "Register device token")
        assertTrue(AppStart.visibleTexts(debug).toString(), AppStart.visibleTexts(debug).containsAll(buttons))
        ProfileScreens.find(debug.window!!.decorView) { it is android.widget.Button && it.text.toString() == "Test reminder" }.performClick()
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag("tag_weekly_reminder").get().single().state)

        // Started anew, the app loads its data from that server.
        val (_, profile) = ProfileScreens.openProfile()
        assertTrue(ProfileScreens.texts(profile.view).contains("Hi, Jan"))
    }
}
