/*
 * Exercises a signed-in user's profile against a TestBackend. Before each test the app is pointed
 * at the backend's server, the network is made online and a user is signed in. Each test then
 * opens screens through ProfileScreens and checks what reaches the views or the backend. The tests
 * cover the profile texts and the Fit connection flow, a settings entry's web page, a settings
 * section surviving a parcel round trip, reminder times saved from the reminders settings, and the
 * messages inbox opened by a push-style intent. Backend state is read back by posting Apollo
 * operations through AppStart.post.
 */
package profile

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.type.AvailableDayType
import app.api.type.DayOfWeekType
import app.generated.ResourceIds
import app.locale.AppLanguage
import app.menu.model.EndpointItem
import app.menu.model.ScreenItem
import app.menu.model.ScreenType
import app.menu.model.SectionItem
import app.reminders.RemindersSettingsQuery
import app.messages.MessagesFragment
import app.routing.KnowledgeRoutes
import app.settings.SettingsMenuFactory
import app.testing.AppStart
import app.testing.TestBackend
import com.apollographql.apollo.api.Input
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.reminders.RemindersSettingsMutation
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
import resources.R
import webview.WebViewFragment

/** J30–J33: the profile tab of a logged-in user, its settings, reminder times and messages. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A new TestBackend for each test instance; tearDown stops it.
     */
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
        // nextStartedActivity removes and returns the intent, which is then used to build the
        // synchronization screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SynchronizationActivity::class.java.name, started.component?.className)

        // Connecting asks Google for the Fit permissions; once granted, the screen reports success.
        val sync = Robolectric.buildActivity(SynchronizationActivity::class.java, started).setup().get()
        sync.findViewById<View>(R.id.btnConnect).performClick()
        val request = shadowOf(sync).nextStartedActivityForResult
        // The request code is compared as a literal, so this test must change along with it.
        assertEquals(2169, request.requestCode)
        shadowOf(sync).receiveResult(request.intent, Activity.RESULT_OK, null)
        // A granted result finishes the screen with RESULT_OK and sets
        // pref_fit_sync_activated_at_least_once. The flag is read with false as the default, so an
        // unset flag fails the check.
        assertTrue(sync.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sync).resultCode)
        assertTrue(BaseApplication.component().preferences.getBoolean("pref_fit_sync_activated_at_least_once", false))
    }

    @Test
    fun aSettingsEntryOpensItsWebPageWithTheSession() {
        val (activity, profile) = openProfile()
        val settings = openSettings(activity, profile)
        row(settings, ResourceIds.menuSettings).performClick()

        // Only the WebViewFragment nested in ProfileWrapperFragment counts, so a web view
        // elsewhere in the tree cannot satisfy the wait.
        val web = awaitFragment<WebViewFragment>(activity) { it.parentFragment is ProfileWrapperFragment }
        val page = shadowOf(web.binding!!.webView)
        // The loaded address must be the fixed host plus settingsPath, and the session token must
        // be sent in the X-Authentication header.
        assertEquals("https://app.fitapp-us.example" + KnowledgeRoutes.settingsPath(), page.lastLoadedUrl)
        assertEquals("jan-token", page.lastAdditionalHttpHeaders["X-Authentication"])
    }

    /** A section of the settings menu read back from a parcel (a sub-settings screen's arguments) keeps each entry's target. */
    @Test
    fun aSettingsSectionReadBackFromAParcelKeepsItsScreenAndEndpointEntries() {
        // The first AppLanguage value must produce exactly one section, or single throws.
        val section = SettingsMenuFactory.createItems(AppLanguage.values().first()).sections.single()
        val parcel = Parcel.obtain()
        section.writeToParcel(parcel, 0)
        // Rewinding to position 0 is needed; without it createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0)
        val read = SectionItem.createFromParcel(parcel).items
        // Recycled only after the items have been read out into read.
        parcel.recycle()
        // Entries 2 and 3 are cast to ScreenItem and EndpointItem, so any reordering of the menu
        // fails with ClassCastException.
        assertEquals(ScreenType.PRICING, (read[2] as ScreenItem).screen)
        assertEquals(KnowledgeRoutes.contactPath(), (read[3] as EndpointItem).endpoint)
    }

    /** J32: the reminder settings show the reminders the backend holds; the switch and a changed time reach it. */
    @Test
    fun aReminderTimeSetInSettingsIsStoredOnTheBackend() {
        // Jan's reminders as another phone left them: Tuesday 07:30, Saturday 09:15.
        AppStart.post(backend.server, RemindersSettingsMutation(true, Input.optional(listOf(AvailableDayType(DayOfWeekType.TUESDAY, "07:30"),
            AvailableDayType(DayOfWeekType.SATURDAY, "09:15")))))
        // held queries the backend's pushSetting again on every call, so each settle condition
        // below sees current state.
        val held = { AppStart.post(backend.server, RemindersSettingsQuery())!!.me!!.pushSetting!! }
        val (activity, profile) = openProfile()
        val settings = openSettings(activity, profile)
        row(settings, ResourceIds.menuTrainingReminders).performClick()
        val reminders = awaitFragment<RemindersSettingsFragment>(activity)

        // The list starts on Sunday in this locale: Monday and Tuesday are rows 1 and 2.
        val list = reminders.requireView().findViewById<RecyclerView>(R.id.list)
        // time returns the frameSubtitleText of the list child at the given index.
        val time = { row: Int -> list.getChildAt(row).findViewById<TextView>(R.id.frameSubtitleText) }
        // Waits for at least three rows and Tuesday's row showing 07:30, which means the backend's
        // reminders have reached the list.
        assertTrue(AppStart.settle(10000) { list.childCount > 2 && time(2).text.contains("07:30") })

        // Switched off, the days read Off, a time opens no picker, and the backend holds them off.
        reminders.requireView().findViewById<View>(R.id.toggle).performClick()
        // The toggle is checked on the backend, not only in the view: isEnabled must turn false
        // there.
        assertTrue(AppStart.settle(10000) { !held().isEnabled })
        assertEquals("Off", time(1).text.toString())
        time(1).performClick()
        AppStart.settle(500)
        // While the toggle is off, tapping a day must open no TimePickerDialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it is TimePickerDialog })

        reminders.requireView().findViewById<View>(R.id.toggle).performClick()
        assertTrue(AppStart.settle(10000) { held().isEnabled })
        // After re-enabling, Monday's row must show a time again before it is tapped.
        assertTrue(AppStart.settle(3000) { time(1).text.contains(":") })
        time(1).performClick()
        // lastOrNull picks the newest picker, because the shown dialogs list keeps earlier ones
        // too.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it is TimePickerDialog } as TimePickerDialog? }
        assertTrue(AppStart.settle(3000) { shown() != null })
        val picker = shown()!!
        // updateTime(7, 45) sets 07:45, and the positive button confirms it; the backend must then
        // hold a MONDAY entry at 07:45.
        picker.updateTime(7, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(AppStart.settle(10000) { held().available!!.any { it.day == "MONDAY" && it.time == "07:45" } })
    }

    /** J33: without a connection the inbox says so; its Retry, once online, shows the stand-in's messages. */
    @Test
    fun aPushForTheProfileMessagesShowsTheStandInsMessages() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Empty capabilities replace the ones setUp added, so the app sees no internet for this
        // test.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The extras tab=profile and subscreen=subscreen_messages ask NavigationActivity to open
        // the messages screen directly.
        val push = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
            .putExtra("tab", "profile").putExtra("subscreen", "subscreen_messages")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, push).setup().get()
        val messages = awaitFragment<MessagesFragment>(activity)
        assertTrue(texts(messages.view).toString(), AppStart.settle(5000) { texts(messages.view).containsAll(listOf("No internet connection", "Retry")) })
        // Back online, clicking Retry must load the list, and both expected messages must appear.
        online()
        ProfileScreens.find(messages.requireView()) { it is TextView && it.text.toString() == "Retry" }.performClick()
        assertTrue(texts(messages.view).toString(), AppStart.settle(15000) { texts(messages.view).contains("Drink enough water") })
        assertTrue(texts(messages.view).contains("Your program has started"))
    }

    /** J33: a tapped message opens its page once, and the unread badge goes. */
    @Test
    fun aTappedMessageOpensOnePageAndIsMarkedRead() {
        val push = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
            .putExtra("tab", "profile").putExtra("subscreen", "subscreen_messages")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, push).setup().get()
        val messages = awaitFragment<MessagesFragment>(activity)
        val tabs = activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation)
        // Waits for the message list and for a 1 among the bottom navigation's texts, which is the
        // unread badge.
        assertTrue(AppStart.settle(15000) { texts(messages.view).contains("Drink enough water") && texts(tabs).contains("1") })
        // pages counts WebViewFragments anywhere in the tree; before is the baseline, so only
        // pages opened by the tap are counted.
        val pages = { ProfileScreens.fragments(activity.supportFragmentManager.fragments).filterIsInstance<WebViewFragment>().size }
        val before = pages()

        var row = ProfileScreens.find(messages.requireView()) { it is TextView && it.text.toString() == "Drink enough water" }
        // Climbs to the clickable row, as ProfileScreens.row does for settings entries.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        assertTrue(texts(tabs).toString(), AppStart.settle(10000) { pages() > before && !texts(tabs).contains("1") })
        // An extra settle after the badge clears, so a second page opened late would be counted
        // before the exact check of one.
        AppStart.settle(1000)
        assertEquals(before + 1, pages())
    }
}
