/*
 * A FragmentPagerAdapter that records each page fragment by position when the pager instantiates
 * it and drops that entry when the page is destroyed. As a result, getFragment returns null for
 * pages not currently held. Only the current page is resumed, and a null fragmentManager throws at
 * construction.
 */
package app.ui3

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

abstract class FragmentPageAdapter(fragmentManager: FragmentManager?) : FragmentPagerAdapter(fragmentManager!!,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    fun getFragment(position: Int): Fragment? {
        return fragments.get(position)
    }
}
