/*
 * Styles a radio button with a bullet drawable, typeface, text and size (default 16) and returns
 * it for chaining.
 */
package app.ext

import android.graphics.Typeface
import android.widget.RadioButton
import app.generated.DrawableRes

fun RadioButton.setupRadioButton(text: String, typeface: Typeface, textSize: Float = 16f): RadioButton {
    this.buttonDrawable = context.resources.getDrawable(DrawableRes.bullet)
    this.typeface = typeface
    this.text = text
    this.textSize = textSize
    return this
}
