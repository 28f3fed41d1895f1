/*
 * Detects the soft keyboard on each global layout pass. It compares the decor view height with the
 * bottom of the visible display frame and reports OPENED or CLOSED every time, even if the state
 * has not changed.
 */
package ui.animation

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

class KeyboardVisibilityListener(activity: Activity, private val callback: (KeyboardState) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A weak reference keeps the activity collectable; once it is gone, layouts report nothing.
     */
    private var activityReference: WeakReference<Activity> = WeakReference(activity)
    override fun onGlobalLayout() {
        val activity = activityReference.get()
        activity?.apply {
            val decorView = activity.window.decorView
            val r = Rect()
            decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = decorView.height - r.bottom
            // Example: a 2000 px decor with the visible bottom at 1200 hides 800 px, which is
            // above the 300 px threshold, so the state is OPENED.
            val heightThreshold = decorView.height * 0.15 // 15%

            if (heightDiff > heightThreshold) {
                callback.invoke(KeyboardState.OPENED)
            } else {
                callback.invoke(KeyboardState.CLOSED)
            }
        }
    }

    enum class KeyboardState {
        OPENED, CLOSED
    }
}
