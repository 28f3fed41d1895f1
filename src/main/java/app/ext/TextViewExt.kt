/*
 * Apply spans to TextView text: a clickable accent substring, a full strikethrough, and a custom
 * typeface on an accent substring. The resource variant loads both strings and the font, then
 * hands them to setAccentFont. Two more helpers set a string resource while showing the view, and
 * set the text color from a color resource.
 */
package app.ext

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import ui.text.TypefaceSpan

fun TextView.setClickableAccentText(
    text: String,
    textAccent: String,
    callback: () -> Unit
) {
    // textAccent must occur in text, or indexOf gives -1 and setSpan rejects the negative start.
    // Only the first occurrence is styled: in "a b a" with accent "a", the span covers 0 to 1.
    val indexOfFirst = text.indexOf(textAccent)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            callback.invoke()
        }
    }

    val spannable = SpannableString(text)
    spannable.setSpan(clickableSpan, indexOfFirst, indexOfFirst + textAccent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Without LinkMovementMethod the span would still draw, but taps would never reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
    this.text = spannable
}

fun TextView.setStrikethroughText(text: String, ){
    val spannable = SpannableString(text)
    spannable.setSpan(
        StrikethroughSpan(),
        0,
        text.length,
        0
    )
    this.text = spannable

}

fun TextView.setAccentFontRes(
        @StringRes textRes: Int,
        @StringRes textAccentRes: Int,
      @FontRes  fontRes: Int,

) {
    val text = context.getString(textRes)
    val textAccent = context.getString(textAccentRes)
    // If the font cannot be loaded, getFont returns null and the function returns without touching
    // the text.
    this@setAccentFontRes.setAccentFont(text = text, textAccent = textAccent, font =  ResourcesCompat.getFont(context, fontRes) ?: return)
}

fun TextView.setAccentFont(
    text: String,
    textAccent: String,
    font: Typeface,

) {
    // The same rule holds here: the accent must be present, and only its first occurrence gets the
    // typeface.
    val indexOfFirst = text.indexOf(textAccent)
    val typeFaceSpan = TypefaceSpan(font)
    val spannable = SpannableString(text)
    spannable.setSpan(typeFaceSpan, indexOfFirst, indexOfFirst + textAccent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannable
}

fun TextView.setTextResAndShow(@StringRes textRes: Int) {
    setText(textRes)
    // Visibility is set to VISIBLE so a label that was hidden or gone appears with its new text.
    visibility = View.VISIBLE
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(context.getCompatColor(colorRes))
}
