/*
 * Defines a Float-only animation spec that gives value and velocity at a play time in nanoseconds,
 * from start value, target and initial velocity. The end velocity is read by asking for the
 * velocity at the spec's own duration, so duration, value and velocity must agree.
 */
package motion

interface FloatAnimationSpec : AnimationSpec<Float> {
    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float

    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float

    // The velocity at the end of the animation.
    fun getEndVelocity(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float = getVelocityFromNanos(
        getDurationNanos(initialValue, targetValue, initialVelocity),
        initialValue,
        targetValue,
        initialVelocity
    )

    /**
     * getEndVelocity uses this as the play time at which the final velocity is taken.
     */
    fun getDurationNanos(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long

    // Wraps this spec; the converter is not used.
    override fun <V : AnimationVector> vectorize(
        converter: TwoWayConverter<Float, V>
    ): VectorizedFloatAnimationSpec<V> = VectorizedFloatAnimationSpec(this)
}
