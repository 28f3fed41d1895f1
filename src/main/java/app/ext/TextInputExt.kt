/*
 * Helpers for Material text fields: a done-key listener, an end-icon margin set through
 * reflection, and box stroke colors. The color functions chain: the by-state variant picks a color
 * resource by focus, resolves it and passes the int to the single-color variant, which applies it
 * to every state.
 */
package app.ext

import android.content.res.ColorStateList
import android.view.KeyEvent
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import app.R
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputEditText.setOnDoneListener(doneAction: Int, listener: () -> Unit) {
    // The boolean built here is the lambda's result, so true marks the action as handled. The
    // listener runs on the matching IME action or on an Enter key-down, not on key-up.
    setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
        (doneAction == actionId || event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER).apply {
            if (this) {
                listener.invoke()
            }
        }
    }
}

fun TextInputLayout.setEndIconPadding(paddingDp: Float) {
    // Reflection failures are swallowed, and the layout stays as it was.
    try {
        // getDeclaredField searches only the runtime class, so on a subclass of TextInputLayout
        // the field is not found and the call does nothing.
        val endIconView = javaClass.getDeclaredField("endIconView")
        endIconView.isAccessible = true
        val endIconImageButton: CheckableImageButton? = endIconView.get(this) as CheckableImageButton
        // Only the end margin is set, from paddingDp and the button's own context.
        endIconImageButton?.setMargins2(0, 0, dpToPx(endIconImageButton.context, paddingDp).toInt(), 0)
        endIconView.set(this, endIconImageButton)
        invalidate()
    } catch (e: NoSuchFieldException) {
    } catch (e: IllegalAccessException) {
    } catch (e: IllegalArgumentException) {
    }
}

fun TextInputLayout.setBoxStrokeColorByState(
    isFocused: Boolean,
    @ColorRes activeColorResource: Int = R.color.gesture,
    @ColorRes inactiveColorResource: Int = R.color.inactive
) {
    val color = if (isFocused) activeColorResource else inactiveColorResource
    setBoxStrokeColor(context.resources.getColor(color))
}

/**
 * All four state sets map to one color. The trailing empty set matches any state not caught
 * earlier, so the stroke looks the same in every state.
 */
fun TextInputLayout.setBoxStrokeColor(@ColorInt color: Int) {
    setBoxStrokeColorStateList(
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(),
            ),
            intArrayOf(
                color,
                color,
                color,
                color,
            )
        )
    )
}
