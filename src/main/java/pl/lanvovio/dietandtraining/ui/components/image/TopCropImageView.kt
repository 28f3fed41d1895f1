/*
 * Image view that scales its drawable to cover the padded area while keeping its aspect ratio, and
 * leaves it anchored at the top-left, so any overflow is cropped from the bottom or the right.
 */
package pl.lanvovio.dietandtraining.ui.components.image

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val frameSet = super.setFrame(l, t, r, b)
        val d = drawable ?: return frameSet
        val m = Matrix()
        val vw = width - paddingLeft - paddingRight
        val vh = height - paddingTop - paddingBottom
        val iw = d.intrinsicWidth
        val ih = d.intrinsicHeight

        val scale: Float = if (iw * vh > ih * vw) {
            vh / ih.toFloat()
        } else {
            vw / iw.toFloat()
        }

        m.setScale(scale, scale)
        imageMatrix = m
        // Returns true even when the frame did not change, so callers treat every call as a size
        // change.
        return true
    }
}
