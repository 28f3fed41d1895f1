/*
 * Widens a TabLayout's tab strip with equal side padding and turns off clipping so the tabs can
 * draw into that padding.
 */
package app.ext

import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

fun TabLayout.setTabPadding(dp: Int) {
    // Child 0 is expected to be a ViewGroup. If it is anything else, nothing changes.
    val slidingTabIndicator = getChildAt(0) as? ViewGroup
    if (slidingTabIndicator != null) {
        slidingTabIndicator.setPadding(
            dp.dpToPxNumber(),
            slidingTabIndicator.paddingTop,
            dp.dpToPxNumber(),
            slidingTabIndicator.paddingBottom
        )
        slidingTabIndicator.clipChildren = false
        slidingTabIndicator.clipToPadding = false
    }
}
