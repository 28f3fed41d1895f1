/*
 * Converts dp to pixels; at 320 dpi, 10 dp becomes 20 px.
 */
package app.ext

import android.content.Context
import android.content.res.Resources

fun dpToPx(context: Context?, dp: Float): Float {
    val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
    return dp * (metrics.densityDpi / 160f)
}
