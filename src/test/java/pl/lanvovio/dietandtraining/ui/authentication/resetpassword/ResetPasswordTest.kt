/*
 * Checks the forgotten-password flow from the login screen. The test opens login from the Start
 * screen's span link, then opens the reset screen from login for a result. It sends the e-mail and
 * waits for the confirmation message. The backend must have recorded exactly one accepted request
 * for that address. Closing the reset screen returns its result to login, which must put the
 * e-mail back into its form.
 */
package pl.lanvovio.dietandtraining.ui.authentication.resetpassword

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.ui.authentication.login.LoginActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** J6: "forgot password" on the login screen sends a reset request and hands the e-mail back to the login form. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    private val server = AppStart.backend()

    @Before
    fun setUp() = AppStart.pointAt(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun aResetRequestReachesTheBackendAndTheEmailReturnsToLogin() {
        val start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        AppStart.settle(5000) { start.supportFragmentManager.findFragmentById(R.id.fragmentMain) != null }
        val signIn = start.findViewById<TextView>(app.R.id.tvSignIn)
        (signIn.text as Spanned).getSpans(0, signIn.text.length, ClickableSpan::class.java).last().onClick(signIn)
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

        // The subtitle link starts the reset screen for a result. The recorded request is kept so
        // the result can be delivered to it later.
        login.findViewById<View>(app.R.id.subtitleText).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, request.intent).setup().get()
        reset.findViewById<TextView>(app.R.id.inputEmail).text = "jan@example.com"
        reset.findViewById<View>(app.R.id.buttonSend).performClick()

        // The message shows only after the backend answers, hence the wait.
        assertTrue(AppStart.settle(8000) { reset.findViewById<View>(app.R.id.message).visibility == View.VISIBLE })
        // single() also fails if the backend recorded more than one request.
        val sent = server.state().passwordResetRequests().single()
        assertEquals("jan@example.com", sent["email"])
        assertEquals(true, sent["accepted"])

        // The toolbar icon finishes the reset screen, leaving its result code and intent on its
        // shadow.
        reset.binding.toolbar.toolbarIcon.performClick()
        assertTrue(reset.isFinishing)
        // Robolectric does not route results between activities, so the reset screen's result is
        // handed to login under the original request.
        shadowOf(login).receiveResult(request.intent, shadowOf(reset).resultCode, shadowOf(reset).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        // The login form receives the e-mail that was typed on the reset screen.
        assertEquals("jan@example.com", login.findViewById<TextView>(app.R.id.inputEmail).text.toString())
    }
}
