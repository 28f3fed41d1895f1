/*
 * Shared helpers for the profile tests. online gives the active network the internet capability.
 * openProfile starts NavigationActivity, switches the bottom navigation to the tab titled Profile
 * and waits for the DashboardFragment to show the user's name; openSettings then goes on from that
 * fragment's toolbar. The other functions search view and fragment trees depth-first: fragments
 * flattens nested child managers, texts collects visible non-blank text, and find and findOrNull
 * return the first view matching a predicate. awaitFragment and row are built on top of these.
 */
package profile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BaseDashboardFragment
import app.settings.SettingsFragment
import app.testing.AppStart
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import dashboard.DashboardFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** The steps the profile tests share: the phone online, the Dashboard's profile tab, its settings. */
object ProfileScreens {
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Only the capabilities of the current active network are replaced; the network itself
        // stays the shadow's default.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun openProfile(): Pair<NavigationActivity, DashboardFragment> {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        AppStart.settle(10000) { activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) is BaseDashboardFragment }
        val tabs = activity.findViewById<AHBottomNavigation>(R.id.bottomNavigation)
        // The tab is found by its title, not its position; first throws NoSuchElementException
        // when no tab reads Profile.
        tabs.setCurrentItem((0 until tabs.itemsCount).first { tabs.getItem(it).getTitle(activity) == "Profile" })
        val profile = awaitFragment<DashboardFragment>(activity)
        // The profile counts as loaded only when some visible text contains the user's first name,
        // which comes from the backend.
        AppStart.settle(15000) { texts(profile.view).any { "Jan" in it } }
        return activity to profile
    }

    fun openSettings(activity: FragmentActivity, profile: DashboardFragment): SettingsFragment {
        // Settings are opened by invoking the toolbar menu's notificationItem action directly, not
        // by clicking a view.
        find(profile.requireView()) { it is Toolbar }.let { it as Toolbar }.menu.performIdentifierAction(R.id.notificationItem, 0)
        return awaitFragment(activity)
    }

    /** The clickable row of the settings menu entry titled [title]. */
    fun row(settings: Fragment, title: Int): View {
        val list = find(settings.requireView()) { it is RecyclerView }
        var view = find(list) { it is TextView && it.text.toString() == settings.getString(title) }
        // Climbs from the title TextView through its parents to the first view with a click
        // listener, which is the row. If none is found before the root, the cast of a non-View
        // parent throws ClassCastException.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    /**
     * Waits for the first fragment of type F anywhere in the tree that has a created view and
     * passes where. If none appears within the limit, it fails with the whole fragment list;
     * reified lets F be checked at runtime.
     */
    inline fun <reified F : Fragment> awaitFragment(activity: FragmentActivity, crossinline where: (F) -> Boolean = { true }): F {
        // A lambda, so each poll and the final return search the tree again instead of reusing an
        // old result.
        val found = { fragments(activity.supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.view != null && where(it) } }
        assertTrue("no ${F::class.simpleName} in ${fragments(activity.supportFragmentManager.fragments)}", AppStart.settle(10000) { found() != null })
        return found()!!
    }

    /**
     * Pre-order: each fragment comes before its children. For example, A with child B, followed by
     * C, gives A, B, C.
     */
    fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    fun texts(view: View?): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View?, out: MutableList<String>) {
        // Only VISIBLE views count, so an invisible or gone group hides its whole subtree.
        if (view == null || view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    fun find(view: View, where: (View) -> Boolean): View =
        findOrNull(view, where) ?: throw AssertionError("no such view under $view")

    fun findOrNull(view: View, where: (View) -> Boolean): View? {
        if (where(view)) return view
        // Tests the root first and then children in index order, returning the first match found
        // depth-first.
        if (view is ViewGroup) for (i in 0 until view.childCount) findOrNull(view.getChildAt(i), where)?.let { return it }
        return null
    }
}
