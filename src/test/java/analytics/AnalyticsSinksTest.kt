/*
 * Starts the app against a local backend with a signed-in session, turns on the Facebook SDK's
 * app-event logging, then switches the dashboard's bottom navigation to its fourth item and reads
 * the SDK's log lines through Robolectric's ShadowLog. setUp runs before the activity is built, so
 * the activity starts with the token and user already in the session store. The logging behaviour
 * has to be on before the tap, or no "Created app event" lines are written. The test passes only
 * when exactly one content-view event is created and it carries the profile id.
 */
package analytics

import app.dashboard.BaseDashboardFragment
import app.testing.AppStart
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** J42: a tab chosen on the dashboard is logged to the Facebook App Events library, which accepts the event. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsSinksTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own backend,
     * and tearDown stops it.
     */
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        BaseApplication.component().sessionStore.apply {
            // The token comes from the running server's own state, so it belongs to an account
            // that server knows.
            token = server.state().issueToken("jan@example.com")
            currentUser = User(1L, "jan@example.com", subscriptionTypeDiet = null,
                subscriptionTypeTraining = null, subscriptionType = null)
        }
        // The library's own log of the events it creates (its debug switch, as a developer sets it).
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aChosenTabReachesFacebookAppEvents() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).create().start().resume().get()
        // Waits up to 5000 ms for the dashboard fragment to sit in the main container; the cast on
        // the next line depends on it being there.
        AppStart.settle(5000) { activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) is BaseDashboardFragment }
        val dashboard = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as BaseDashboardFragment

        // The user taps the Profile tab.
        dashboard.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(3)
        // Index 3 is the fourth tab. The wait ends as soon as one matching log line appears, or
        // after 4000 ms.
        AppStart.settle(4000) { created().isNotEmpty() }
        // singleOrNull gives null both when nothing was created and when more than one
        // content-view event was created, so a duplicate event also fails the assertion.
        val event = created().singleOrNull()
        // On failure the message lists every App Events log line, showing what the SDK did log.
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").map { it.msg }.toString(),
            event != null && event.contains("\"_eventName\":\"fb_mobile_content_view\"") && event.contains("\"id\":\"profile\""))
    }

    /**
     * Keeps only lines announcing a created event of type fb_mobile_content_view; other events
     * logged under the same tag are ignored.
     */
    private fun created(): List<String> = ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
        .map { it.msg }.filter { it.startsWith("Created app event") && it.contains("fb_mobile_content_view") }
}
