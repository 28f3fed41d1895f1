/*
 * Implements a vectorized tween for any animation vector type. Each value and velocity query is
 * handed to a Float tween inside a vectorized spec, built from the same duration, delay and
 * easing.
 */
package motion

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec

public class TweenSpec<V: AnimationVector>(
    override val durationMillis: Int,
    override val delayMillis: Int,
    private val easing: Easing
) : VectorizedDurationBasedAnimationSpec<V> {

    /**
     * Built once per instance from the constructor values, so the delay and duration this class
     * reports always match the tween that does the work.
     */
    private val vectorizedSpec = VectorizedFloatAnimationSpec<V>(
        FloatTweenSpec(durationMillis, delayMillis, easing)
    )

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        // The inner spec applies the delay and easing to each vector component.
        return vectorizedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        return vectorizedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }
}
