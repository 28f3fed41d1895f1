/*
 * Draws a count badge: a filled circle near the top-right of the drawable, with the number centred
 * inside it. setCount stores the label and visibility, then requests a redraw. draw paints nothing
 * while the count is zero or negative. Requests to change alpha or the colour filter are ignored,
 * and opacity is reported as unknown.
 */
package widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.generated.ColorRes
import app.generated.DimenRes

class BadgeDrawable(context: Context) : Drawable() {

    private val fillPaint: Paint
    private val textPaint: Paint
    private val textBounds = Rect()

    private var text = ""
    private var visible = false

    /**
     * Fill colour and text size come from app resources. The text is bold, white and
     * centre-aligned, so the x passed to drawText marks the middle of the label.
     */
    init {
        fillPaint = Paint()
        fillPaint.color = ContextCompat.getColor(context, ColorRes.badgeBackground)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL


        textPaint = Paint()
        textPaint.color = Color.WHITE
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textSize = context.resources.getDimension(DimenRes.badgeTextSize)
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun drawLabel(canvas: Canvas, cx: Float, cy: Float) {
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        // Moves the baseline down by half the measured glyph height, so the digits sit roughly
        // centred on cy.
        val textPos = cy + (textBounds.bottom.toFloat() - textBounds.top) / 2.0f

        canvas.drawText(text, cx, textPos, textPaint)
    }

    fun setCount(count: Int) {
        text = count.toString()
        visible = count > 0

        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!visible) {
            return
        }

        val bounds = bounds
        val width = bounds.right - bounds.left.toFloat()
        val height = bounds.bottom - bounds.top.toFloat()

        // Example: 40x60 bounds give size 40, radius (20 - 1) / 2 = 9.5 and translate 4.75. The
        // circle is then centred at (width - 4.75, 4.75) in canvas coordinates.
        val size = width.coerceAtMost(height)
        val radius = ((size / 2f) - 1f) / 2f
        val translate = radius / 2f

        canvas.drawCircle(width - translate, translate, radius, fillPaint)
        drawLabel(canvas, width - translate, translate)
    }

    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }


}
