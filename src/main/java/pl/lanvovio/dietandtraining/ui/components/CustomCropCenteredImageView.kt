/*
 * Image view that scales its drawable to cover the padded content area while keeping its aspect
 * ratio, then shifts it according to an alignment read from XML attributes. The matrix is rebuilt
 * on every frame change and layout pass, so it follows size changes. The scale type is forced to
 * MATRIX so the view uses that matrix.
 */
package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.StyleableRes
import app.ext.dpToPx
import app.ui.TooltipAnchor

class CustomCropCenteredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var align: TooltipAnchor = TooltipAnchor.TOP

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.customCropCenteredImageView, 0, 0)
            val alignPosition = typedArray.getInt(StyleableRes.customCropCenteredImageViewAlign, -1)
            // A negative value means the attribute was absent; any other value is used as an index
            // into TooltipAnchor.values().
            align = if (alignPosition >= 0) TooltipAnchor.values()[alignPosition] else TooltipAnchor.TOP
            typedArray.recycle()
        }
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun updateCropMatrix() {
        val drawable = drawable ?: return

        val matrix = imageMatrix
        val vw = width - paddingLeft - paddingRight
        val vh = height - paddingTop - paddingBottom
        val iw = drawable.intrinsicWidth
        val ih = drawable.intrinsicHeight

        // Takes the larger of the two fit scales so the image covers the area. For example, a
        // 200x100 image in a 100x100 area gives 20000 > 10000, so the scale is 100/100 = 1.0 and
        // the width of 200 overflows.
        val scaleFactor = if (iw * vh > ih * vw) {
            vh / ih.toFloat()
        } else {
            vw / iw.toFloat()
        }

        matrix.setScale(scaleFactor, scaleFactor)

        val newWidth = iw * scaleFactor
        val newHeight = ih * scaleFactor

        // LEFT moves the image so its right edge meets the content's right edge, since dx is zero
        // or negative, and centres it vertically. TOP_RIGHT shifts it 100 dp to the right, and the
        // other anchors keep the top-left origin.
        when (align) {
            TooltipAnchor.LEFT -> {
                val dx = vw - newWidth
                val dy = (vh - newHeight) / 2
                matrix.postTranslate(dx, dy)
            }
            TooltipAnchor.TOP_RIGHT -> {
                val dx = dpToPx(context, 100f)
                matrix.postTranslate(dx, 0f)
            }
            else -> {}
        }
        imageMatrix = matrix
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateCropMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        updateCropMatrix()
        return super.setFrame(l, t, r, b)
    }
}
