/*
 * Attaches a listener to a Visibility transition that ignores the start, pause, resume and cancel
 * callbacks and passes only the end callback to the lambda.
 */
package app.ext

import androidx.transition.Transition
import androidx.transition.Visibility

fun Visibility.addTransitionEndListener(onTransitionEnd : (Transition) -> Unit) {
    addListener(object: Transition.TransitionListener {
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            onTransitionEnd.invoke(transition)
        }
    })
}
