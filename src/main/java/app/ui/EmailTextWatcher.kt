/*
 * Text watcher that rechecks the email after every edit and caches the result in isValid and the
 * latest string in text; only the watcher can set these, and callers read them.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern

class EmailTextWatcher : TextWatcher
{
    override fun afterTextChanged(s: Editable) {
        isValid = isValidEmail(s)
        text = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    var isValid = false
        private set
    var text = ""
        private set

    companion object
    {
        private val EMAIL_PATTERN =
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

        // A null input returns false; otherwise the whole text must match: 1–256 local characters,
        // "@", a domain label and at least one dot label.
        fun isValidEmail(email: CharSequence?): Boolean {
            return email != null && EMAIL_PATTERN.matcher(email).matches()
        }
    }
}
