/*
 * Converts any Number of dp to whole pixels using the system display metrics, truncating.
 */
package app.ext

import android.content.res.Resources
import android.util.TypedValue

fun Number.dpToPxNumber(): Int {
    val applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
    return applyDimension.toInt()
}
