/*
 * Draws independent uniform floats for X and Y, each within its own settable range. A null maximum
 * pins that axis to its minimum.
 */
package random

import java.util.Random

class FloatRangeRandom(private val random: Random) {

    private var minX = 0.0f
    private var maxX: Float? = null

    private var minY = 0.0f
    private var maxY: Float? = null

    fun setRangeX(minX: Float, maxX: Float?) {
        this.minX = minX
        this.maxX = maxX
    }

    fun setRangeY(minY: Float, maxY: Float?) {
        this.minY = minY
        this.maxY = maxY
    }

    /**
     * Example: with range 2 to 6 and nextFloat returning 0.5, the result is 0.5 * 4 + 2 = 4. The
     * maximum itself is never returned, because nextFloat stays below 1.
     */
    fun nextX() =
        if (maxX == null)
            minX
        else
            random.nextFloat() * (maxX!! - minX) + minX

    fun nextY() =
            if (maxY == null)
                minY
            else
                random.nextFloat() * (maxY!! - minY) + minY

}
