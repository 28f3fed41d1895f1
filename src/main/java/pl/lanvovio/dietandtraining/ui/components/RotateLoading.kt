package pl.lanvovio.dietandtraining.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Loading indicator: two arcs on opposite sides of a circle that turn and grow and shrink in
 * turn. Nothing is drawn until start() is called.
 */
class RotateLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
        color = accentColor(context)
    }
    private val bounds = RectF()

    private var started = false
    private var topDegree = START_DEGREE
    private var arc = MIN_ARC
    private var growing = true

    fun start() {
        started = true
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The stroke is centred on the oval, so half of it is kept inside the view.
        val inset = paint.strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, w - paddingRight - inset, h - paddingBottom - inset)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!started) return
        canvas.drawArc(bounds, topDegree, arc, false, paint)
        canvas.drawArc(bounds, topDegree + 180f, arc, false, paint)

        topDegree = (topDegree + DEGREE_STEP) % 360f
        if (growing) {
            arc += ARC_STEP
            if (arc >= MAX_ARC) growing = false
        } else {
            arc -= ARC_STEP
            if (arc <= MIN_ARC) growing = true
        }
        postInvalidateOnAnimation()
    }

    private companion object {
        const val START_DEGREE = 10f
        const val MIN_ARC = 10f
        const val MAX_ARC = 160f
        const val ARC_STEP = 3f
        const val DEGREE_STEP = 10f

        // The theme's accent colour, or white when the theme has none.
        fun accentColor(context: Context): Int {
            val value = TypedValue()
            return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) {
                if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
            } else {
                Color.WHITE
            }
        }
    }
}
