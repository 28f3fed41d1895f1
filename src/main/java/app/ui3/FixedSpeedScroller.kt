package app.ui3

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A pager scroller whose page-switch duration is either fixed (setDuration) or the requested
 * duration scaled by a factor (setDurationFactor). A fixed duration wins over the factor.
 */
class FixedSpeedScroller @JvmOverloads constructor(
    context: Context,
    interpolator: Interpolator? = null
) : Scroller(context, interpolator) {

    private var fixedDuration: Int? = null
    private var durationFactor = 1.0

    fun setDuration(duration: Int) {
        fixedDuration = duration
    }

    fun setDurationFactor(factor: Double) {
        durationFactor = factor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, fixedDuration ?: (duration * durationFactor).toInt())
    }
}
