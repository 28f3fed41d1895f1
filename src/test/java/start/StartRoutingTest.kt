/*
 * Launches NavigationActivity against an AppStart backend and reads which fragment sits in
 * fragmentMain. Without a session it must be WelcomeFragment, showing the start message; after
 * AppStart.signIn it must be a BaseDashboardFragment.
 */
package start

import androidx.fragment.app.Fragment
import app.dashboard.BaseDashboardFragment
import app.onboarding3.WelcomeFragment
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** J1: the launcher routes a new user to the Start screen and a saved session to the Dashboard. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    private fun launch(): NavigationActivity {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // Waits up to 5 s for any fragment in fragmentMain. A timeout is not asserted here; it
        // shows up as the later assertion failing with "null".
        AppStart.settle(5000) { shown(activity) != null }
        return activity
    }

    private fun shown(activity: NavigationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)

    @Test
    fun aNewUserComesToTheStartScreen() {
        val activity = launch()
        // The fragment's toString is the failure message, naming which fragment came instead.
        assertTrue(shown(activity).toString(), shown(activity) is WelcomeFragment)
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.start_message)))
    }

    @Test
    fun aSavedTokenAndUserIdRouteToTheDashboard() {
        // The session must be saved before launch, since the activity routes while it starts up.
        AppStart.signIn()
        val activity = launch()
        assertTrue(shown(activity).toString(), shown(activity) is BaseDashboardFragment)
    }
}
