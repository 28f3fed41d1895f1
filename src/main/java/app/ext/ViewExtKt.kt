/*
 * Adjusts views' insets, margins and size, fades and animates them, toggles their visibility and
 * captures them as bitmaps. applyWindowInsets records the padding before any insets arrive and
 * passes it to its callback, then asks for an inset pass once the view is attached. captureBitmap
 * copies pixels from the activity window on API 26 and above and copies the root view's drawing
 * cache below that, and both paths deliver the result through a callback.
 */
package app.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import logging.Logger

/**
 * Padding is read once here, so the callback always receives the original padding even after
 * earlier inset passes; the callback runs only when both the top and bottom system insets are
 * non-zero.
 */
fun View.applyWindowInsets(f: (View, WindowInsets, Dimens) -> Unit) {
    val initialPadding = getPaddingDimens()

    setOnApplyWindowInsetsListener { view, insets ->
        val topInsetPresent = insets.systemWindowInsetTop != 0
        val bottomInsetPresent = insets.systemWindowInsetBottom != 0
        if (topInsetPresent && bottomInsetPresent) {
            f(view, insets, initialPadding)
        }
        // The insets are returned as received, so they are not marked consumed here.
        insets
    }
    // Triggers an initial dispatch so the listener does not wait for a later inset change.
    requestInsetsWhenAttached()
}


private fun View.getPaddingDimens(): Dimens {
    return Dimens(left = paddingLeft, top = paddingTop, right = paddingRight, bottom = paddingBottom)
}

fun View.requestInsetsWhenAttached() {
    // request insets immediately when already attached, otherwise wait for attach
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so later re-attaches do not request insets again.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * Does nothing when the layout params carry no margins, including when the view has no params.
 */
fun View.setMargins2(left: Int, top: Int, right: Int, bottom: Int) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        requestLayout()
    }
}

/**
 * A value of -1 leaves that dimension unchanged; for example, setSize(height = 40) changes only
 * the height.
 */
fun View.setSize(width: Int = -1, height: Int = -1) {
    layoutParams?.run {
        if(width != -1) this.width = width
        if(height != -1) this.height = height
        requestLayout()
    }

}

/**
 * The view is made visible first so a fade-in from a hidden view can be seen; after a fade-out it
 * becomes GONE when the animation ends.
 */
fun View.animateAlpha(visible: Boolean, duration:Long) {
    show()
    animate()
        .alpha(if (visible) 1f else 0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!visible) hide()
            }
        })

}


/**
 * Copies the root view's drawing cache into a new bitmap before the cache is disabled, so the
 * result outlives the cache.
 */
private fun View.captureViewBitmap() : Bitmap {
    this.rootView.apply {
        isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(drawingCache)
        isDrawingCacheEnabled = false
        return bitmap
    }
}

//TODO on api lower than Oreo?
private fun View.captureWindowBitmap(activity: Activity, callback: (Bitmap?) -> Unit) {
    activity.window?.let { window ->
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)

        // The view's position in the window defines the copy rectangle; a 100x50 view at (10, 20)
        // copies from (10, 20) to (110, 70).
        val locationOfViewInWindow = IntArray(2)
        this.getLocationInWindow(locationOfViewInWindow)


        // Make the request to copy.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PixelCopy.request(
                    window,
                    Rect(
                        locationOfViewInWindow[0],
                        locationOfViewInWindow[1],
                        locationOfViewInWindow[0] + this.width,
                        locationOfViewInWindow[1] + this.height
                    ), bitmap, { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            callback(bitmap)
                        } else {
                            callback(null)
                            // Possible to handle other result codes ...
                        }
                    },
                    android.os.Handler()
                )
            }
        } catch (e: IllegalArgumentException) {
            // PixelCopy may throw IllegalArgumentException, make sure to handle it
            Logger.logError(e)
            callback(null)
        }
    }
}

// on API 26 and above use view.captureWindowBitmap, otherwise view.captureViewBitmap
fun View.captureBitmap(activity: Activity, callback: (Bitmap?) -> Unit) {
    // Below API 26 the callback is called synchronously with the drawing-cache copy.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.captureWindowBitmap(activity, callback)
    } else {
        callback(this.captureViewBitmap())
    }
}

/**
 * GONE removes the view from the layout, while invisible keeps its space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setBackgroundColorRes(colorRes: Int) {
    setBackgroundColor(context.getCompatColor(colorRes))
}

/**
 * Plays the animation library's Landing technique on this view for the given duration.
 */
fun View.playLandingAnimation(duration: Long) {
    YoYo.with(Techniques.Landing).duration(duration).playOn(this)
}
