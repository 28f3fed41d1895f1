/*
 * Clears all four compound drawables from an AppCompatButton.
 */
package app.ext

import androidx.appcompat.widget.AppCompatButton

fun AppCompatButton.removeDrawables() {
    setCompoundDrawables(null, null, null, null)
}
