/*
 * Slides a panel of exercise details in from the right and out to the left by animating its
 * translationX, and binds the exercise's duration and equipment into it. A private three-state
 * enum decides which calls may act: showExercise binds and slides in only from Hidden, and onStop
 * slides out only from Shown. The animator is built inside a posted runnable, and its listener
 * writes the final state when the slide ends or is cancelled. onNext cancels any running slide and
 * hides the panel at once.
 */
package app.workout.player

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import app.R
import app.databinding.ExerciseDetailsBinding2
import app.ext.hide
import app.ext.invisible
import app.ext.show
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import widgets.format

private enum class AnimationState {
    Shown, Hidden, Animating
}

class ExerciseDetailsPresenter(
    private val binding: ExerciseDetailsBinding2,
    private val onClick: () -> Unit,
) : NextExerciseViewHandler {

    /**
     * Animating is set as soon as a slide is requested, so showExercise and onStop both do nothing
     * until the listener settles the state to Shown or Hidden.
     */
    private var state = AnimationState.Hidden
    private var animator: ObjectAnimator? = null
    private var equipmentVisible = false

    override fun onStart() {
        animator?.pause()
    }

    override fun onStop() {
        if (state != AnimationState.Shown) return
        startSlideAnimation(false)
    }

    override fun showExercise(exercise: ExerciseDetailsEntity) {
        if (state != AnimationState.Hidden) return
        bindExercise(exercise)
        startSlideAnimation(true)
    }

    override fun onNext() {
        animator?.cancel()
        animator = null
        binding.root.invisible()
        // State is written after cancel so that it overrides whatever the listener callbacks set
        // while the animator was cancelled.
        state = AnimationState.Hidden
    }

    override fun onPrevious() {
        animator?.resume()
    }

    override fun setPlaying(playing: Boolean) {
        equipmentVisible = playing
        binding.root.setOnClickListener { onClick() }
    }

    private fun startSlideAnimation(shown: Boolean): Boolean {
        state = AnimationState.Animating
        // Building the animator in a post lets it read the view's width after layout instead of a
        // possibly zero width.
        return binding.root.post { runSlideAnimation(binding.root, shown) }
    }

    private fun runSlideAnimation(view: View, shown: Boolean) {
        animator = createSlideAnimator(view, shown)
    }

    private fun createSlideAnimator(view: View, shown: Boolean): ObjectAnimator {
        val startPosition: Float
        val endPosition: Float
        val interpolator: BaseInterpolator
        // With a width of 1080, showing runs translationX 1080 to 0 with deceleration, and hiding
        // runs 0 to -1080 with acceleration, each after a 1500 ms delay over 750 ms.
        if (shown) {
            startPosition = view.width.toFloat()
            endPosition = 0f
            interpolator = DecelerateInterpolator()
        } else {
            startPosition = 0f
            endPosition = -view.width.toFloat()
            interpolator = AccelerateInterpolator()
        }

        val slide = ObjectAnimator.ofFloat(
            view,
            "translationX",
            startPosition,
            endPosition
        )

        slide.apply {
            startDelay = 1500L
            duration = 750L

            setInterpolator(interpolator)
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    view.show()
                }

                override fun onAnimationEnd(p0: android.animation.Animator) {
                    if (shown) {
                        view.show()
                        state = AnimationState.Shown
                    } else {
                        view.invisible()
                        state = AnimationState.Hidden
                    }
                }

                // A cancelled slide in either direction leaves the panel invisible and Hidden, so
                // the next showExercise can start over.
                override fun onAnimationCancel(p0: android.animation.Animator) {
                    view.invisible()
                    state = AnimationState.Hidden
                }

                override fun onAnimationRepeat(p0: android.animation.Animator) {}
            })
            start()
        }

        return slide
    }

    private fun bindExercise(details: ExerciseDetailsEntity) = binding.run {
        setExercise(details)
        tvDuration.text = details.duration.format()
        // Equipment names are joined with ", ", so two items give "Mat, Band"; a null or empty
        // list falls through to updateEquipmentVisibility.
        val equipment = details.equipment
            ?.joinToString(", ") { it.name }
        if (equipment.isNullOrEmpty()) {
            updateEquipmentVisibility()
        } else {
            tvEquipment.text = equipment
            groupEquipment.show()
        }
    }

    /**
     * equipmentVisible comes from the last setPlaying call: when true the equipment group is
     * hidden, otherwise the label shows the tap-to-see prompt.
     */
    private fun updateEquipmentVisibility() {
        if (equipmentVisible) {
            binding.groupEquipment.hide()
        } else {
            binding.tvEquipment.setText(R.string.tap_to_see_equipment)
        }
    }

    companion object {
        const val SPACING = 8
    }
}
