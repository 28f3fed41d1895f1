/*
 * Wraps EditText listener setup in lambdas: one receives the text as a String after each edit, the
 * other runs when Enter is pressed.
 */
package app.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

fun EditText.setAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) { afterTextChanged.invoke(p0.toString()) }
        override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Runs only on key down, so one press triggers once, and returns false so the key event still
 * reaches default handling.
 */
private fun onEnterKey(listener: () -> Unit, v: View, keyCode: Int, event: KeyEvent): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
        listener.invoke()
    }
    return false
}

fun EditText.setEnterKeyListener(listener : () -> Unit) {
    setOnKeyListener { v, keyCode, event ->
        onEnterKey(listener, v, keyCode, event)
    }
}
