/*
 * Produces random polar samples: an angle and a radius, each drawn uniformly from a settable
 * range, then combined into a Cartesian Vector. It also gives a scalar jittered around a fixed
 * value. A null maximum makes the matching draw return its minimum, and the radius setters clamp
 * negative bounds to zero.
 */
package random

import java.util.Random
import nl.dionsegijn.konfetti.models.Vector
import kotlin.math.cos
import kotlin.math.sin

class PolarRandomizer(private val random: Random) {

    var minValue: Float = -1.0f
        private set

    private var value: Float = 1.0f
    private var variance: Float = 0.2f

    private var minAngle = 0.0
    private var maxAngle: Double? = null

    private var minRadius = 0.0f
    private var maxRadius: Float? = null

    fun nextAngle() =
        if (maxAngle == null)
            minAngle
        else
            random.nextDouble() * (maxAngle!! - minAngle) + minAngle

    fun nextValue(): Float {
        // innovation is uniform in [-1, 1). With value 1 and variance 0.2, the result lies in
        // [0.8, 1.2).
        val innovation = (random.nextFloat() * 2 - 1)

        return value + variance * value * innovation
    }

    fun setMaxAngle(maxAngle: Double?) {
        this.maxAngle = maxAngle
    }

    fun setMaxRadius(max: Float?) {
        this.maxRadius = if (max != null && max < 0) 0.0f else max
    }

    fun setMinAngle(min: Double) {
        this.minAngle = min
    }

    fun setMinRadius(min: Float) {
        this.minRadius = if (min < 0) 0.0f else min
    }

    fun nextRadius() =
        if (maxRadius == null)
            minRadius
        else
            random.nextFloat() * (maxRadius!! - minRadius) + minRadius

    /**
     * cos and sin treat the angle as radians. For example, radius 2 at angle 0 gives Vector(2, 0),
     * and at angle π/2 gives roughly Vector(0, 2).
     */
    fun nextPoint(): Vector {
        val r = nextRadius()
        val a = nextAngle()

        val x = cos(a).toFloat() * r
        val y = sin(a).toFloat() * r

        return Vector(x, y)
    }

}
