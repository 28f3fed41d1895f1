/*
 * Draws one connector from a body part's card to its target point on the figure, ending in a dot,
 * styled by whether the part is checked. The fragment hands over its BodyPartMap with
 * setBodyPartMap and calls invalidate when x2, y2 or isChecked change. onDraw picks paints from
 * isChecked and a connector shape from the anchor. TOP and BOTTOM use an elbow of two lines joined
 * by a quarter arc, while RIGHT uses a straight line.
 */
package onboarding.bodyarea

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import app.ext.dpToPx
import app.generated.ColorRes
import kotlin.math.max
import kotlin.math.min

class BodyPartPointerView(
    context: Context
) : View(context) {

    /**
     * Unchecked parts draw with the default paints; checked parts switch to the active line and
     * fill paints and add checkedPaint rings around the dot.
     */
    private val defaultPaint = Paint().apply { strokeWidth = 2f }
    private val activePaint = Paint().apply { strokeWidth = 2f }

    private val defaultFillPaint = Paint()
    private val activeFillPaint = Paint()

    private val checkedPaint = Paint()

    private lateinit var bodyPartMap: BodyAreaFragment.BodyPartMap

    fun setBodyPartMap(bodyPartMap: BodyAreaFragment.BodyPartMap) {
        this.bodyPartMap = bodyPartMap
        invalidate()
    }

    fun getBodyPartMap(): BodyAreaFragment.BodyPartMap = bodyPartMap

    init {
        setPaintColor(defaultPaint, ColorRes.pointer_default)
        setPaintColor(activePaint, ColorRes.pointer_selected)

        setPaintColor(defaultFillPaint, ColorRes.pointer_default)
        setPaintColor(activeFillPaint, ColorRes.body_part_selected)
        setPaintColor(checkedPaint, ColorRes.pointer_selected)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until setBodyPartMap has supplied a part.
        if (!::bodyPartMap.isInitialized) return
        bodyPartMap.let { map ->
            val paint = if (map.isChecked) activePaint else defaultPaint
            val fillPaint = if (map.isChecked) activeFillPaint else defaultFillPaint
            val checkedPaint = if (map.isChecked) this.checkedPaint else null

            // TOP ends the elbow at the card's top edge and BOTTOM at its bottom edge; RIGHT
            // starts a horizontal line at the card's right edge.
            when (map.anchor) {
                Anchor.TOP -> {
                    drawElbowConnector(canvas, map, map.button.y, paint, fillPaint, checkedPaint)
                }

                Anchor.RIGHT -> {
                    drawStraightConnector(canvas, map, paint, fillPaint, checkedPaint)
                }

                Anchor.BOTTOM -> {
                    drawElbowConnector(canvas, map, map.button.y + map.button.height, paint, fillPaint, checkedPaint)
                }
            }
        }
    }

    // Horizontal line from the point, vertical line from the button, joined by a quarter arc
    private fun drawElbowConnector(
        canvas: Canvas,
        map: BodyAreaFragment.BodyPartMap,
        buttonYCenter: Float,
        paint: Paint,
        fillPaint: Paint,
        checkedPaint: Paint?,
    ) {
        val startX = map.x2
        val startY = map.y2
        // The elbow meets the card at its horizontal center, on the edge y passed as
        // buttonYCenter.
        val endX = map.button.x + (map.button.width / 2)
        val endY = buttonYCenter

        val edgeLength = dpToPx(context, 15f)
        // Each line stops edgeLength short of the corner at (endX, startY), on the side facing the
        // other end, leaving room for the arc.
        val horizontalOffset = if ((endX - startX) > 0) -edgeLength else edgeLength
        val verticalOffset = if ((endY - startY) < 0) -edgeLength else edgeLength

        canvas.drawLine(endX + horizontalOffset, startY, startX, startY, paint)
        canvas.drawLine(endX, endY, endX, startY + verticalOffset, paint)

        val top = min(startY + verticalOffset * 2, startY)
        val bottom = max(startY + verticalOffset * 2, startY)
        val left = min(endX + horizontalOffset * 2, endX)
        val right = max(endX + horizontalOffset * 2, endX)

        val corners = RectF(left, top, right, bottom)

        when {
            endX < startX && endY < startY -> {
                paint.style = Paint.Style.STROKE
                canvas.drawArc(corners, 90f, 90f, false, paint)
            }

            endX < startX && endY > startY -> {
                paint.style = Paint.Style.STROKE
                canvas.drawArc(corners, 180f, 90f, false, paint)
            }

            endX > startX && endY < startY -> {
                paint.style = Paint.Style.STROKE
                canvas.drawArc(corners, 0f, 90f, false, paint)
            }

            endX > startX && endY > startY -> {
                paint.style = Paint.Style.STROKE
                canvas.drawArc(corners, 270f, 90f, false, paint)
            }
        }

        drawDot(canvas, startX, startY, fillPaint, checkedPaint)
    }

    private fun drawStraightConnector(
        canvas: Canvas,
        map: BodyAreaFragment.BodyPartMap,
        paint: Paint,
        fillPaint: Paint,
        checkedPaint: Paint?,
    ) {
        val startX = map.x2
        val endX = map.button.x + map.button.width
        // The line runs at the card's vertical center, so y2 is not read.
        val y = map.button.y + (map.button.height / 2)
        canvas.drawLine(endX, y, startX, y, paint)

        drawDot(canvas, startX, y, fillPaint, checkedPaint)
    }

    private fun drawDot(
        canvas: Canvas,
        x: Float,
        y: Float,
        fillPaint: Paint,
        checkedPaint: Paint?,
    ) {
        // Later circles cover earlier ones: checked dots get a 1dp outer ring, then the fill band,
        // then a 3dp-radius center in checkedPaint; unchecked dots are just the 4dp fill.
        checkedPaint?.let { checkedPaint -> canvas.drawCircle(x, y, dpToPx(context, 5f), checkedPaint) }
        canvas.drawCircle(x, y, dpToPx(context, 4f), fillPaint)
        checkedPaint?.let { checkedPaint -> canvas.drawCircle(x, y, dpToPx(context, 3f), checkedPaint) }
    }

    private fun setPaintColor(paint: Paint, colorInt: Int) {
        paint.color = ContextCompat.getColor(context, colorInt)
    }
}
