/*
 * Compound layout with a main start button, a reset button and a stroke view, forwarding clicks to
 * one optional Listener. Callers set the main button's text, enabled state, progress, drawable and
 * icon, toggle the reset button and stroke, and drive a looping stroke animation. The loop lives
 * in a pending Runnable held in strokeReplay, which stopStrokeAnimation cancels.
 */
package pl.lanvovio.dietandtraining.ui.trainings.program.plan.workout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewWorkoutButtonsBinding
import app.ext.hide
import app.ext.show

class WorkoutButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface Listener {
        fun onResetButtonClick()
        fun onMainButtonClick()
    }

    private val binding: ViewWorkoutButtonsBinding

    private var listener: Listener? = null

    private var strokeReplay: Runnable? = null

    init {
        clipToPadding = false
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated views become children of this ConstraintLayout.
        binding = ViewWorkoutButtonsBinding.inflate(inflater, this, true)

        binding.startButton.setOnClickListener { onMainClick() }
        binding.btnReset.setOnClickListener { onResetClick() }
    }

    fun hideButtonStroke() {
        stopStrokeAnimation()
        binding.viewButtonStroke.hide()
    }

    fun setMainButton(text: String, isEnabled: Boolean, progress: Int) {
        with(binding.startButton) {
            this.isEnabled = isEnabled
            this.text = text
            setProgressAnimated(progress, false)
        }
    }

    /**
     * Stops any earlier loop first so only one replay is pending. Each end of the animation
     * schedules the same Animation to restart 500 ms later; while the view is detached handler is
     * null, no replay is queued and the loop ends.
     */
    fun startStrokeAnimation(animation: Animation) {
        stopStrokeAnimation()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Replays the stroke animation after a short pause
                strokeReplay = Runnable { binding.viewButtonStroke.startAnimation(animation) }
                    .also { handler?.postDelayed(it, 500) }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.viewButtonStroke.startAnimation(animation)
    }

    fun stopStrokeAnimation() {
        binding.viewButtonStroke.clearAnimation()
        // Removing the stored Runnable cancels a replay still waiting out its pause, which
        // clearAnimation alone would not.
        strokeReplay?.let { handler?.removeCallbacks(it) }
    }

    fun setStartButtonDrawable(@DrawableRes drawableRes: Int?) {
        // Null resets the button instead of setting a drawable; setStartButtonIcon likewise treats
        // null as removing the icon.
        if (drawableRes == null) {
            binding.startButton.reset()
        } else {
            binding.startButton.setDrawable(drawableRes)
        }
    }

    fun setStartButtonIcon(@DrawableRes iconRes: Int?) {
        if (iconRes == null) {
            binding.startButton.icon = null
        } else {
            binding.startButton.setIconResource(iconRes)
        }
    }

    fun hideResetButton() {
        binding.btnReset.hide()
    }

    fun showResetButton() {
        binding.btnReset.show()
    }

    fun showButtonStroke() {
        binding.viewButtonStroke.show()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private fun onMainClick() {
        // Clicks are dropped while no listener is set.
        listener?.onMainButtonClick()
    }

    private fun onResetClick() {
        listener?.onResetButtonClick()
    }
}
