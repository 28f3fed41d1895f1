package app.ui

import android.view.View
import androidx.viewpager.widget.ViewPager

class FadePageTransformer : ViewPager.PageTransformer
{
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        // The bounds sit just inside ±1, so pages that are almost fully off-screen are already
        // hidden.
        if (position < -0.999f)
        { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0.0f
            view.visibility = View.GONE
            view.translationX = pageWidth.toFloat()
        } else if (position <= 0.999f)
        { // [-1,1]
            view.alpha = calculateAlpha(position)
            // Counteract the default slide transition
            view.translationX = pageWidth * -position

            view.visibility = View.VISIBLE
        } else
        { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0.0f
            view.visibility = View.GONE
            view.translationX = -pageWidth.toFloat()
        }
    }

    private fun calculateAlpha(position: Float): Float
    {
        return computeFade(position)
    }

    private fun computeFade(x: Float): Float
    {
        // Parabolic fade: 1 at the centre, 0.75 at ±0.5 and about 0.002 at ±0.999.
        return (1 - x * x)
    }
}
