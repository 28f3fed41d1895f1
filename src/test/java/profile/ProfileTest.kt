package profile

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated.ResourceIds
import app.messages.MessagesFragment
import app.routing.KnowledgeRoutes
import app.testing.AppStart
import app.testing.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import profile.ProfileScreens.awaitFragment
import profile.ProfileScreens.online
import profile.ProfileScreens.openProfile
import profile.ProfileScreens.openSettings
import profile.ProfileScreens.row
import profile.ProfileScreens.texts
import profile.wrapper.ProfileWrapperFragment
import reminders3.RemindersSettingsFragment
import reminders4.RemindersRepository
import resources.R
import webview.WebViewFragment
import java.time.DayOfWeek

/** J30–J33: the profile tab of a logged-in user, its settings, reminder times and messages. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = TestBackend()

    @Before
    fun setUp() {
        AppStart.pointAt(backend.server)
        online()
        AppStart.signIn()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theProfileShowsTheStandInsProfileAndAchievementsAndTheFitToggleAsksToConnect() {
        val (activity, profile) = openProfile()
        val texts = texts(profile.view)
        assertTrue(texts.toString(), texts.contains("Hi, Jan"))
        val achievements = listOf("First workout", "Five workouts", "Well watered")
        assertTrue(texts.toString(), texts.containsAll(achievements))
        // Two reached (a workout done, a day's water goal met) follow the one still locked.
        assertEquals("Five workouts", texts.first { it in achievements })

        // Fit is not connected: the toggle asks to connect it.
        profile.requireView().findViewById<View>(R.id.notifySwitch).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SynchronizationActivity::class.java.name, started.component?.className)

        // Connecting asks Google for the Fit permissions; once granted, the screen reports success.
        val sync = Robolectric.buildActivity(SynchronizationActivity::class.java, started).setup().get()
        sync.findViewById<View>(R.id.btnConnect).performClick()
        val request = shadowOf(sync).nextStartedActivityForResult
        assertEquals(2169, request.requestCode)
        shadowOf(sync).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(sync.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sync).resultCode)
        assertTrue(BaseApplication.component().preferences.getBoolean("pref_fit_sync_activated_at_least_once", false))
    }

    @Test
    fun aSettingsEntryOpensItsWebPageWithTheSession() {
        val (activity, profile) = openProfile()
        val settings = openSettings(activity, profile)
        row(settings, ResourceIds.menuSettings).performClick()

        val web = awaitFragment<WebViewFragment>(activity) { it.parentFragment is ProfileWrapperFragment }
        val page = shadowOf(web.binding!!.webView)
        assertEquals("https://app.fitapp-us.example" + KnowledgeRoutes.settingsPath(), page.lastLoadedUrl)
        assertEquals("jan-token", page.lastAdditionalHttpHeaders["X-Authentication"])
    }

    @Test
    fun aReminderTimeSetInSettingsIsStoredOnTheBackend() {
        val (activity, profile) = openProfile()
        val settings = openSettings(activity, profile)
        row(settings, ResourceIds.menuTrainingReminders).performClick()
        val reminders = awaitFragment<RemindersSettingsFragment>(activity)

        // The list starts on Sunday in this locale: the second row is Monday. While reminders are
        // off, its time opens no picker.
        val list = reminders.requireView().findViewById<RecyclerView>(R.id.list)
        list.getChildAt(1).findViewById<View>(R.id.frameSubtitleText).performClick()
        AppStart.settle(500)
        assertTrue(ShadowDialog.getShownDialogs().none { it is TimePickerDialog })

        reminders.requireView().findViewById<View>(R.id.toggle).performClick()
        val monday = { list.getChildAt(1).findViewById<TextView>(R.id.frameSubtitleText) }
        assertTrue(AppStart.settle(3000) { monday().text.contains(":") })
        monday().performClick()
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it is TimePickerDialog } as TimePickerDialog? }
        assertTrue(AppStart.settle(3000) { shown() != null })
        val picker = shown()!!
        picker.updateTime(7, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val repository = RemindersRepository(backend.apollo())
        val stored = { repository.fetchReminders().blockingFirst().first { it.weekDay == DayOfWeek.MONDAY } }
        assertTrue(AppStart.settle(10000) { stored().let { it.hour == 7 && it.minute == 45 } })
    }

    @Test
    fun aPushForTheProfileMessagesShowsTheStandInsMessages() {
        val push = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
            .putExtra("tab", "profile").putExtra("subscreen", "subscreen_messages")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, push).setup().get()
        val messages = awaitFragment<MessagesFragment>(activity)
        assertTrue(texts(messages.view).toString(), AppStart.settle(15000) { texts(messages.view).contains("Drink enough water") })
        assertTrue(texts(messages.view).contains("Your program has started"))
    }
}
