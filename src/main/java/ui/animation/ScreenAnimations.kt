/*
 * Loads fragment transition animations by resource id. For entering animations, it attaches a
 * listener that changes the fragment view's Z translation while the animation runs. The
 * shakeAnimations list decides whether the view is lowered or raised. A zero id or a missing
 * resource yields null instead of an animation.
 */
package ui.animation

import android.content.res.Resources
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.generated.AnimationIds
import logging.Logger

object ScreenAnimations {
    /**
     * Enter animations with these ids set the view's Z to -10; all other ids set it to +10.
     */
    private val shakeAnimations = listOf(AnimationIds.behind_primary, AnimationIds.behind_secondary)
    fun createAnimation(enter: Boolean, nextAnim: Int, fragment: Fragment): Animation? {
        // Zero means no animation was requested, so null is returned without touching resources.
        if (nextAnim == 0) {
            return null
        }
        val animation = try {
            AnimationUtils.loadAnimation(fragment.context, nextAnim)
        }catch (e: Resources.NotFoundException) {
            // A missing resource is logged and handled like no animation, instead of propagating
            // the exception.
            Logger.e(e, "Cant find animation resource")
            return null
        }
        // Only entering fragments get the listener, so exit animations leave the Z translation
        // unchanged.
        if (enter) {
            animation.setAnimationListener(ShakeListener(fragment, nextAnim))
        }
        return animation
    }

    // Offsets the fragment's view by +10 or -10 while the animation runs and restores the previous value afterwards
    class ShakeListener(private val fragment: Fragment, private val nextAnim: Int) : Animation.AnimationListener {
        /**
         * Z value captured at the start of the animation, which restoreTranslation writes back.
         */
        private var originalTranslation = 0f
        override fun onAnimationStart(animation: Animation) {
            val view = fragment.view
            view?.apply {
                // The offset is applied only when isRemoving is false, and the restore checks the same
                // condition.
                if (!fragment.isRemoving) {
                    originalTranslation = ViewCompat.getTranslationZ(view)
                    if (!shakeAnimations.contains(nextAnim)) {
                        ViewCompat.setTranslationZ(view, 10f)
                    } else {
                        ViewCompat.setTranslationZ(view, -10f)
                    }
                }
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            val view = fragment.view
            // The restore is posted 16 ms later, roughly one frame at 60 Hz, instead of running
            // immediately.
            view?.postDelayed({ restoreTranslation(fragment, this) }, 16)
        }

        override fun onAnimationRepeat(animation: Animation) {}
        companion object {
            private fun restoreTranslation(fragment: Fragment, listener: ShakeListener) {
                val view = fragment.view
                if (view != null && !fragment.isRemoving) {
                    ViewCompat.setTranslationZ(view, listener.originalTranslation)
                }
            }
        }
    }
}
