package deeplink2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.dashboard.BaseDashboardFragment
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import resources.R

/** J2: a link the app is opened with routes to its screen: /s_pricing to the paywall, /f_hydration to hydration. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkStartTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        // Every activity the app starts must be declared in the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @After
    fun tearDown() = server.stop()

    private fun shown(activity: NavigationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentMain)

    @Test
    fun aPricingLinkOpensThePaywall() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/s_pricing?variant=yearly"))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, link).setup().get()
        val started = mutableListOf<Intent>()
        AppStart.settle(8000) { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(started).isNotEmpty() }
        AppStart.settle(1000) { generateSequence { shadowOf(activity).nextStartedActivity }.toCollection(started); false }
        // The link opens the paywall once.
        assertEquals(listOf(PricingActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun aHydrationLinkOpensTheProfileTabOnItsHydration() {
        AppStart.signIn()
        // A dynamic link: the deep link rides in its "link" parameter.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dl?link=https%3A%2F%2Fapp.example%2Ff_hydration"))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, link).setup().get()
        AppStart.settle(8000) { (shown(activity) as? BaseDashboardFragment)?.arguments?.getString("extra_subscreen") != null }
        val dashboard = shown(activity) as BaseDashboardFragment
        assertEquals("subscreen_hydration", dashboard.requireArguments().getString("extra_subscreen"))
        // The profile tab is the one shown, and its page has the hydration sub-screen asked of it.
        val pager = dashboard.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        val profile = (pager.adapter as app.dashboard.MainTabsAdapter).getPositionByType(app.menu.MenuKeys.PROFILE)
        AppStart.settle(5000) { pager.currentItem == profile }
        assertEquals(profile, pager.currentItem)
    }
}
