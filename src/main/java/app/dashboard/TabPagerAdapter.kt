/*
 * Pager adapter with one tab per distinct tab type in the menu. An entry with a non-empty `url`
 * counts as `WEB_FOLDER`, and any other entry counts as its `analyticsName`. `tabTypes` and
 * `tabTitles` are both built in first-appearance order, so the same position refers to the same
 * tab in each.
 */
package app.dashboard

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import app.menu.MenuKeys
import app.ui3.FragmentPageAdapter
import navigation3.MenuEntry

abstract class TabPagerAdapter(fm: FragmentManager, context: Context, protected val menu: List<MenuEntry>) : FragmentPageAdapter(fm) {

    val fragmentManager: FragmentManager
    protected val tabTypes: ArrayList<String> = ArrayList()
    private val tabTitles: List<String>

    init {
        fragmentManager = fm
        // One title per tab, from the first menu entry of each tab type, read by position in getPageTitle.
        tabTitles = menu.distinctBy { if (!TextUtils.isEmpty(it.url)) MenuKeys.WEB_FOLDER else it.analyticsName }
            .map { context.getString((it.title)) }
        updateTabTypes()
    }

    private fun updateTabTypes() {
        // Clearing first keeps repeated builds from adding duplicates.
        tabTypes.clear()
        menu.forEach {
            val tabType = if (!TextUtils.isEmpty(it.url)) MenuKeys.WEB_FOLDER else it.analyticsName
            // For example, entries [url A, url B, "diet"] give [`WEB_FOLDER`, "diet"], so
            // `getCount` is 2.
            if (tabType !in tabTypes) {
                tabTypes.add(tabType)
            }
        }
    }

    override fun getCount() = tabTypes.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    /**
     * Returns -1 when the type is not among the tabs.
     */
    fun indexOfType(type: String): Int = tabTypes.indexOf(type)
}
