/*
 * Linear layout manager whose smooth scrolls stop with the target item centered in the
 * RecyclerView instead of aligned to an edge.
 */
package pl.lanvovio.dietandtraining.core.common

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom smooth scroller center item in view
 */
class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    companion object

    private var scrollSpeed = 0f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val centerSmoothScroller: RecyclerView.SmoothScroller =
            CenterSmoothScroller(recyclerView.context, scrollSpeed)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    private class CenterSmoothScroller(context: Context, private val speed: Float) :
        LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Distance between the item's center and the box's center: for a box 0..1000 and an
            // item at 1200..1400 this gives 500 - 1300 = -800, so the item's center lands at 500.
            // The snap preference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // A zero speed keeps the default pace; otherwise the value is divided by the screen
            // density to get the time per pixel.
            if (speed == 0f) return super.calculateSpeedPerPixel(displayMetrics)
            return speed / displayMetrics.densityDpi
        }
    }
}
