/*
 * Converts an Int dp to pixels by truncating; 3 dp at density 1.5 gives 4.
 */
package app.ext

import android.content.res.Resources

fun Int.intDpToPx() : Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
