/*
 * Shrinks, shifts and raises each ViewPager page by how far its center lies from the pager's
 * center, so side pages look smaller and sit behind the centered page.
 */
package onboarding3

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import app.ext.intDpToPx
import kotlin.math.abs

class PageTransformer : ViewPager.PageTransformer {

    companion object {

        private const val maxDepth = 0.22f

    }

    private val translationDistance = 180.intDpToPx()

    private var viewPager: ViewPager? = null

    override fun transformPage(page: View, position: Float) {
        // Caches the parent pager on the first call; the page must be a direct child of a
        // ViewPager or this cast throws.
        if (viewPager == null) {
            viewPager = page.parent as ViewPager
        }

        // Example: a page one full pager width right of center gives offset 0.22, scale 0.78 and
        // translationX of -0.22 × 180dp in pixels.
        val pageCenter = page.left - viewPager!!.scrollX + page.measuredWidth / 2
        val viewPagerCenter = viewPager!!.measuredWidth / 2
        var scrollOffset = (pageCenter - viewPagerCenter) * maxDepth
        scrollOffset /= viewPager!!.measuredWidth.toFloat()

        val scale = 1 - abs(scrollOffset)

        if (scale > 0) {
            page.scaleX = scale
            page.scaleY = scale
            page.translationX = -scrollOffset * translationDistance
        }

        // Elevation equals scale, so the centered page (scale 1) draws above its neighbours.
        ViewCompat.setElevation(page, scale)
    }

}
