/*
 * Walks a new account through registration, logout and login on the test backend. launch starts
 * the navigation activity and waits for its main fragment. shown reads that fragment, and toolbars
 * finds toolbars anywhere in a view tree. After sign-up the test checks the backend account and
 * the dashboard. It then opens the profile tab, opens settings from a toolbar menu item, logs out
 * and confirms. Logout must clear the token and restart NavigationActivity at WelcomeFragment.
 * Logging in again with the same credentials must return the same user id.
 */
package pl.lanvovio.dietandtraining.ui.authentication.register

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.dashboard.BaseDashboardFragment
import app.onboarding3.WelcomeFragment
import app.testing.AppStart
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
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** J5 and J7: a new account registers from the Start screen, logs out in the settings and logs in again. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    private fun launch(): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        AppStart.settle(5000) { shown(activity) != null }
        return activity
    }

    /**
     * Null until the navigation activity has attached its first screen.
     */
    private fun shown(activity: NavigationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)

    /**
     * Depth-first search of the view tree, because the profile screen's toolbar sits at an unknown
     * depth.
     */
    private fun toolbars(view: View): List<Toolbar> = when (view) {
        is Toolbar -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each call consumes the next recorded started activity. This test uses it three times in
     * order: register, the restart after logout, then login.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun aNewAccountRegistersLogsOutAndLogsInAgain() {
        val start = launch()
        start.findViewById<View>(app.R.id.secondButton).performClick()
        val register = Robolectric.buildActivity(RegisterActivity::class.java, nextStarted()).setup().get()
        register.findViewById<TextView>(app.R.id.inputEmail).text = "piotr@example.com"
        register.findViewById<TextView>(app.R.id.inputPassword).text = "piotr-pass"
        register.findViewById<TextView>(app.R.id.inputName).text = "Piotr"
        // The terms box is ticked before pressing Sign up, along with e-mail, password and name.
        register.findViewById<CheckBox>(app.R.id.checkBoxTerms).isChecked = true
        register.findViewById<View>(app.R.id.buttonSignUp).performClick()

        // The register screen finishing marks success. Afterwards the backend must hold the
        // account with the typed name.
        assertTrue(AppStart.settle(10000) { register.isFinishing })
        val account = server.state().account("piotr@example.com")!!
        assertEquals("Piotr", account.name())
        val session = BaseApplication.component().sessionStore
        assertEquals(account.id().toLong(), session.currentUser?.id)
        assertTrue(AppStart.settle(3000) { shown(start) is BaseDashboardFragment })

        // Log out: profile tab, settings in its toolbar, the logout button, confirmed.
        val dashboard = shown(start) as BaseDashboardFragment
        val tabs = dashboard.requireView().findViewById<AHBottomNavigation>(app.R.id.bottomNavigation)
        // The profile tab is taken to be the last item, so its index is itemsCount - 1.
        tabs.setCurrentItem(tabs.itemsCount - 1)
        // A lambda, because the profile fragment is attached after the tab change and must be
        // looked up again on each poll.
        val profileShown = { dashboard.childFragmentManager.fragments.firstOrNull { it is profile.wrapper.ProfileWrapperFragment } }
        AppStart.settle(3000) { profileShown()?.view != null }
        val profile = profileShown()!!
        // Triggers notificationItem on the first toolbar whose menu has it; that item opens the
        // settings fragment.
        toolbars(profile.requireView()).first { it.menu.findItem(app.R.id.notificationItem) != null }
            .menu.performIdentifierAction(app.R.id.notificationItem, 0)
        val settingsShown = { profile.childFragmentManager.fragments.firstOrNull { it is settings.SettingsFragment } }
        AppStart.settle(3000) { settingsShown()?.view != null }
        val settings = settingsShown()!!
        val logout = settings.requireView().findViewById<android.widget.TextView>(app.R.id.screenButton)
        assertEquals("Log out", logout.text.toString())
        // The logout button opens a confirmation dialog, and only its positive button logs out.
        logout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(AppStart.settle(3000) { session.token == null })
        // Logout clears the token and starts NavigationActivity again. The test builds that
        // recorded intent into a new activity.
        val restart = nextStarted()
        assertEquals(NavigationActivity::class.java.name, restart.component?.className)
        val again = Robolectric.buildActivity(NavigationActivity::class.java, restart).setup().get()
        AppStart.settle(5000) { shown(again) != null }
        // With no session, the restarted app must show WelcomeFragment, not the dashboard.
        assertTrue(shown(again) is WelcomeFragment)

        // Log in again with the new password.
        val signIn = again.findViewById<TextView>(app.R.id.tvSignIn)
        (signIn.text as Spanned).getSpans(0, signIn.text.length, ClickableSpan::class.java).last().onClick(signIn)
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextStarted()).setup().get()
        login.findViewById<TextView>(app.R.id.inputEmail).text = "piotr@example.com"
        login.findViewById<TextView>(app.R.id.inputPassword).text = "piotr-pass"
        login.findViewById<View>(app.R.id.buttonSignIn).performClick()
        assertTrue(AppStart.settle(8000) { login.isFinishing })
        // The same backend account as at registration, matched by id.
        assertEquals(account.id().toLong(), session.currentUser?.id)
        assertTrue(AppStart.settle(3000) { shown(again) is BaseDashboardFragment })
    }
}
