/*
 * Build styled text: a clickable span over a whole string, and an Editable copy of a string.
 */
package app.ext

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

fun String.makeClickable(
    @ColorInt color: Int,
    underline: Boolean = false,
    bold: Boolean = false,
    callback: (() -> Unit)? = null
): SpannableString {
    val spannable = SpannableString(this)
    // The span covers the full string. Taps reach it only when the hosting TextView has a movement
    // method such as LinkMovementMethod.
    spannable.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                callback?.invoke()
            }

            // Replaces the default link styling with the given color, underline and fake-bold
            // settings.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
                ds.isFakeBoldText = bold
            }
        },
        0,
        spannable.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannable
}

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}
