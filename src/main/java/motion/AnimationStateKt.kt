/*
 * Builds a Compose Animatable over a Float, using the Float vector converter and a default
 * visibility threshold of one hundredth.
 */
package motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

public fun newFloatAnimationState(
    initialValue: Float,
    visibilityThreshold: Float = 1 / 100f
): Animatable<Float, AnimationVector1D> =
    Animatable(
        initialValue,
        Float.VectorConverter,
        visibilityThreshold
    )
