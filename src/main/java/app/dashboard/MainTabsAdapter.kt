package app.dashboard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics.ProgramContainerFragment
import app.dailyplan.DailyPlanFragment
import app.menu.MenuKeys
import navigation3.MenuEntry
import profile.wrapper.ProfileWrapperFragment
import webview.WebViewFragment

/**
 * The dashboard's pages, one per tab type of the menu: the daily plan, the training programs,
 * the web folder (every entry with a url, e.g. measurements) and the profile.
 */
class MainTabsAdapter(fm: FragmentManager, context: Context, menu: List<MenuEntry>) :
    TabPagerAdapter(fm, context, menu) {

    override fun getItem(position: Int): Fragment =
        when (val type = tabTypes[position]) {
            MenuKeys.PLAN -> DailyPlanFragment.newInstance()
            MenuKeys.TRAININGS -> ProgramContainerFragment.FACTORY.create(false)
            MenuKeys.PROFILE -> ProfileWrapperFragment.createScreen()
            // The web folder opens the first entry that has a url; later urls load in the same page.
            MenuKeys.WEB_FOLDER -> WebViewFragment.newInstance(menu.first { it.url.isNotEmpty() }.resolvedUrl, true)
            else -> throw IllegalArgumentException("No page for tab type $type")
        }

    /**
     * The page index of a tab type, -1 when no page has it.
     */
    fun getPositionByType(type: String): Int = indexOfType(type)
}
