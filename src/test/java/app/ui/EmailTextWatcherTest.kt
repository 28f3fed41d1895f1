/*
 * Checks EmailTextWatcher as a TextWatcher, where afterTextChanged records the text and its
 * validity, and through the static isValidEmail. An address with a plus tag and a subdomain is
 * accepted. Null, a missing @, a space, an empty part before the @ and a domain without a dot are
 * refused.
 */
package app.ui

import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailTextWatcherTest {

    @Test
    fun typedAddressIsCheckedAfterEachEdit() {
        val watcher = EmailTextWatcher()
        // SpannableStringBuilder is an Editable, the type afterTextChanged receives.
        watcher.afterTextChanged(SpannableStringBuilder("john.doe+fit@mail.example.com"))
        assertTrue(watcher.isValid)
        assertEquals("john.doe+fit@mail.example.com", watcher.text)

        // The same watcher is reused, so isValid follows the latest edit only.
        watcher.afterTextChanged(SpannableStringBuilder("john.doe@localhost"))
        assertFalse("an address needs a dotted domain", watcher.isValid)
    }

    @Test
    fun addressesWithoutAtOrWithSpacesAreRefused() {
        assertFalse(EmailTextWatcher.isValidEmail(null))
        assertFalse(EmailTextWatcher.isValidEmail("john.doe.mail.com"))
        assertFalse(EmailTextWatcher.isValidEmail("john doe@mail.com"))
        assertFalse(EmailTextWatcher.isValidEmail("@mail.com"))
    }
}
