/*
 * Starts a program on the trainings tab of a signed-in app and checks that workout reminders end
 * up on, both in the app's preferences and on the backend. Helpers find a shown text inside the
 * TrainingWrapperFragment's view and click it, or click a view with a given id near it. The steps
 * must run in this order: set up a paid account with reminders stored off and mark the user as
 * new, start the program, launch the popup from the captured intent, then hand its result back to
 * the navigation activity. A second popup, built from the same intent, checks that closing it
 * answers cancelled.
 */
package reminders

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.analytics.TrainingWrapperFragment
import app.dashboard.MainTabsFragment
import app.reminders.RemindersSettingsQuery
import app.testing.AppStart
import com.apollographql.apollo.api.Input
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.reminders.RemindersSettingsMutation
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import profile.ProfileScreens
import resources.R

/**
 * J36: a new user who starts a program is offered workout reminders: the popup's Start turns them on,
 * here and on the backend; closing it answers cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersPopupTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend; setUp points
     * the app at it and tearDown stops it.
     */
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    /**
     * Queries the backend for the signed-in user's reminder settings; the !! chain makes a missing
     * me or pushSetting throw instead of reading as off.
     */
    private fun held() = AppStart.post(server, RemindersSettingsQuery())!!.me!!.pushSetting!!

    /** The trainings tab's view. */
    private fun tab(activity: Activity) = ProfileScreens.fragments((activity as NavigationActivity).supportFragmentManager.fragments)
        .filterIsInstance<TrainingWrapperFragment>().first().requireView()

    /**
     * Returns the first matching view or null; the settle predicates below treat null as not there
     * yet.
     */
    private fun shown(activity: Activity, text: String) = ProfileScreens.findOrNull(tab(activity)) { it is TextView && it.isShown && it.text.toString() == text }

    /** Clicks the shown text [text] of the trainings tab, or the view [id] in the nearest item around it. */
    private fun click(activity: Activity, text: String, id: Int? = null) {
        // The text must be shown, or the !! below throws.
        var v = shown(activity, text)
        if (id != null) {
            // Climbs from the text view through its parents until one of them holds a view with
            // the id. For "Mon" with R.id.cflRoot, this clicks the cflRoot of the nearest ancestor
            // that has one, not the label itself.
            while (v != null && v.findViewById<View>(id) == null) v = v.parent as? View
            v = v!!.findViewById(id)
        }
        v!!.performClick()
    }

    @Test
    fun startingAProgramOffersRemindersAndStartTurnsThemOn() {
        // The purchase gives the account workout access, and the mutation stores reminders as off
        // with no days. Later steps can then see the program's days arrive and the enabled flag
        // change.
        server.state().purchase("jan@example.com", "premium_1_month")
        AppStart.post(server, RemindersSettingsMutation(false, Input.optional(emptyList())))
        AppStart.signIn()
        // A new user, as a registration leaves it.
        BaseApplication.component().preferences.putBoolean("pref_reminders_new_user_flag", true)
        val (activity, dashboard) = AppStart.dashboard()
        dashboard.openTrainings()
        AppStart.settle(3000)
        dashboard.openProgram(1)
        AppStart.settle(5000) { shown(activity, "Start program") != null }
        click(activity, "Start program")
        AppStart.settle(3000) { shown(activity, "Mon") != null }
        // Three days are picked in the settings, then the settings' own Start program is clicked.
        for (day in listOf("Mon", "Wed", "Fri")) click(activity, day, R.id.cflRoot)
        click(activity, "Start program")

        // (the dashboard may have opened the achievements not seen yet before)
        val started = mutableListOf<ShadowActivity.IntentForResult>()
        // Each poll drains every start-for-result request into started, because each read removes
        // the request from the shadow and other screens may have been started first. Polling stops
        // once a request with code 3951 is there.
        assertTrue(AppStart.settle(5000) {
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.toCollection(started)
            started.any { it.requestCode == 3951 }
        })
        val request = started.first { it.requestCode == 3951 }
        // The program's days reach the backend's reminders first, still off.
        assertTrue(AppStart.settle(5000) { held().available!!.size == 7 })
        // Builds the popup from the captured request intent, the way the app asked for it.
        val popup = Robolectric.buildActivity(RemindersPopupActivity::class.java, request.intent).setup().get()
        assertTrue(AppStart.visibleTexts(popup).toString(), AppStart.visibleTexts(popup).contains("Start"))
        popup.findViewById<View>(R.id.secondaryButton).performClick()
        AppStart.settle(2000) { popup.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(popup).resultCode)
        // Passes the popup's result back with the original intent so the navigation activity's
        // result handling runs. Only after this do the backend flag and the pref_reminders_enabled
        // preference turn true.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(popup).resultIntent)
        assertTrue(AppStart.settle(10000) { held().isEnabled })
        assertTrue(BaseApplication.component().preferences.getBoolean("pref_reminders_enabled", false))

        // A fresh popup from the same intent; its leftIcon must finish it with RESULT_CANCELED.
        val close = Robolectric.buildActivity(RemindersPopupActivity::class.java, request.intent).setup().get()
        close.findViewById<View>(R.id.leftIcon).performClick()
        AppStart.settle(2000) { close.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(close).resultCode)
    }
}
