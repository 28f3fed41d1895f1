/*
 * Material button whose background drawable level serves as a 0-100 percent progress fill, set
 * either instantly or through a short animation. Percent maps to level by a factor of 100,
 * matching the drawable level range 0..10000, and the progress property converts back the same
 * way.
 */
package pl.lanvovio.dietandtraining.core.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.ext.intDpToPx
import app.ext.removeDrawables
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * Custom progress button
 *
 * @param context context
 * @param attrs attributes
 */
class ProgressButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : MaterialButton(context, attrs) {

        private var animator: ValueAnimator? = null

        /**
         * Button progress in percents [0..100]
         */
        var progress: Int
                get() = background?.let { it.level / 100 } ?: 0
                set(value) = setProgressAnimated(value, false)

        init {
                initLevel()
        }

        private fun initLevel() {
                // mutate() gives this button its own drawable state, so level changes do not
                // spread to other users of the same background resource.
                background
                    .mutate()
                    .apply {
                            level = 0
                            drawableStateChanged()
                    }
        }

        private fun updateLevel(drawable: Drawable, animation: ValueAnimator) {
                drawable.level = animation.animatedValue as Int
        }

        /**
         * Reset button state
         */
        fun reset() {
                setPadding(0, 0, 0, 0)
                removeDrawables()
        }

        /**
         * Change button background level with animation
         *
         * @param percent progress percent [0..100]
         */
        fun setProgressAnimated(percent: Int, animated: Boolean) {
                val d = percent.coerceIn(0, 100)
                val drawable = background.mutate()

                // A running animation is cancelled first so it cannot overwrite the new level,
                // even when the new value is set instantly.
                animator?.cancel()
                if (animated) {
                        // Animates from the current level, so going from 30% to 80% runs levels
                        // 3000 to 8000 over 300 ms.
                        animator = ValueAnimator.ofInt(drawable.level, d * 100).apply {
                                duration = 300
                                interpolator = FastOutSlowInInterpolator()
                                addUpdateListener {
                                        updateLevel(drawable, it)
                                }
                                start()
                        }
                }
                else {
                        drawable.level = d * 100
                }
        }

        fun setDrawable(drawableId: Int) {
                // Padding leaves 44 dp on the left and 10 dp on the right, with the icon placed at
                // the right edge; reset() zeroes this padding.
                setPadding(44.intDpToPx(), 0, 10.intDpToPx(), 0)
                setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(context, drawableId),
                        null
                )
        }

}
