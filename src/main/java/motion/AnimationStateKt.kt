package motion

/**
 * Creates a float animation state. The default visibility threshold is 1 / 100f, which is 0.01.
 */
public fun newFloatAnimationState(
    initialValue: Float,
    visibilityThreshold: Float = 1 / 100f
): AnimationState<Float, AnimationVector1D> =
    AnimationState(
        initialValue,
        Float.VectorConverter,
        visibilityThreshold
    )
