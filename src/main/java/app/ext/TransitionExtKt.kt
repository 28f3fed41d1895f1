package app.ext

import androidx.transition.Transition
import y3.b1_2

/**
 * Only the end event reaches onTransitionEnd; start, pause, resume and cancel are ignored.
 */
fun b1_2.addTransitionEndListener(onTransitionEnd : (Transition) -> Unit) {
    c(object: Transition.TransitionListener {
        override fun onTransitionResume(transition: Transition) {}
        override fun onTransitionPause(transition: Transition) {}
        override fun onTransitionCancel(transition: Transition) {}
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            onTransitionEnd.invoke(transition)
        }
    })
}
