/*
 * Base ConstraintLayout for hydration widgets. Subclasses implement binding and the tear and
 * offset animations. This class builds the WaterIntake state for a unit, forwards increase,
 * decrease and reset to an optional Listener, and picks the unit label. It shows progress by
 * cloning the container's constraints, moving a guideline, and letting a ChangeBounds transition
 * animate the change, with a duration proportional to the distance moved.
 */
package ui.hydration

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.generated.ResourceIds
import app.hydration.WaterIntake
import app.hydration2.HydrationUnit
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

abstract class HydrationWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), HydrationView2 {
    companion object {
        /**
         * Receives the user actions that onIncrease, onDecrease and onReset forward.
         */
        interface Listener {
            fun onIncrease()
            fun onDecrease()
            fun onReset()
            fun onSave()
        }
    }

    fun createHydrationState(
        hydrationTarget: Int,
        unit: HydrationUnit,
        unitText: String
    ): WaterIntake {
        // Passes per-unit constants (8 and 32 for ounces, 250 and 1000 for millilitres), then the
        // target and the unit text.
        return WaterIntake(
            when (unit) {
                HydrationUnit.OZ -> 8
                HydrationUnit.ML -> 250
            },
            when (unit) {
                HydrationUnit.OZ -> 32
                HydrationUnit.ML -> 1000
            },
            hydrationTarget,
            unitText
        )
    }

    fun createSlideAnimation(fromX: Float = 0f, toX: Float = 0f, duration: Long): TranslateAnimation {
        val translateAnimation = TranslateAnimation(fromX, toX, 0f, 0f)
        with(translateAnimation) {
            this.duration = duration
            // Repeats forever from fromX to toX at a constant speed until the animation is
            // cancelled.
            repeatCount = TranslateAnimation.INFINITE
            repeatMode = TranslateAnimation.RESTART
            interpolator = LinearInterpolator()
        }
        return translateAnimation
    }

    abstract fun bind(litersWater: Int, numberReps: Int, unit: HydrationUnit)

    abstract fun startTearAnimation()

    abstract fun stopTearAnimation()

    abstract fun updateWithOffset(litersWater: Int, fromProgress: Float, toProgress: Float)

    /**
     * Null until setListener is called; while it is null, the on* methods forward nothing.
     */
    var viewListener: Listener? = null
    fun setListener(listener: Listener?) {
        viewListener = listener
    }

    override fun onIncrease() {
        if (viewListener != null) {
            viewListener!!.onIncrease()
        }
    }

    override fun onDecrease() {
        if (viewListener != null) {
            viewListener!!.onDecrease()
        }
    }

    override fun onReset() {
        if (viewListener != null) {
            viewListener!!.onReset()
        }
    }

    fun getUnitLabel(unit: HydrationUnit): String {
        return if (unit == HydrationUnit.OZ) context.getString(
            ResourceIds.hydration_unit_oz
        ) else context.getString(ResourceIds.hydration_unit_ml)
    }

    fun animateProgress(
        progressFrom: Float,
        progressTo: Float,
        container: ConstraintLayout,
        viewId: Int
    ) {
        // Progress is capped at 1 and inverted, so a progress of 0.25 sets the guideline percent
        // to 0.75.
        val progressF = 1f - Math.min(progressFrom, 1f)
        val progressT = 1f - Math.min(progressTo, 1f)
        val constraints = ConstraintSet()
        constraints.clone(container)
        constraints.setGuidelinePercent(viewId, progressT)
        // Must run before applyTo so the transition captures the layout change. The duration is
        // 2000 ms per full unit of progress, so moving from 0.2 to 0.7 gives 2000 × (0.8 − 0.3) =
        // 1000 ms.
        TransitionManager.beginDelayedTransition(
            container,
            ChangeBounds().setDuration((2000 * (progressF - progressT)).toLong())
        )
        constraints.applyTo(container)
    }
}
