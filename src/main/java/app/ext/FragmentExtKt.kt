/*
 * Hides or shows the soft keyboard for a fragment through the input method service.
 */
package app.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    // Without a focused view in the activity there is no window token, so nothing is hidden.
    val windowToken = this.activity?.currentFocus?.windowToken ?: return
    context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
        (it as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)
    }
    activity?.currentFocus?.clearFocus()
}

fun Fragment.showKeyboard(view: View) {
    context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
        val imm = it as? InputMethodManager

        // Shows the keyboard only if the view accepts focus.
        if (imm != null && view.requestFocus()) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
