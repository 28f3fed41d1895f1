/*
 * Checks e-mail login from the Start screen against the test backend. setUp starts the navigation
 * activity and waits for its main fragment. openLogin taps the sign-in link and builds
 * LoginActivity from the intent Robolectric recorded. submit fills and sends the form, and shown
 * reads an error label only while it is visible. One test expects a session token, the backend's
 * user id and the dashboard. The other walks through local validation errors and a rejected
 * password, and then expects the screen to stay open with no token.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.dashboard.BaseDashboardFragment
import app.testing.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/** J4: log in with e-mail and password from the Start screen's "Sign in". */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = AppStart.backend()
    private lateinit var start: NavigationActivity

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // openLogin looks up tvSignIn, so the Start screen's main fragment must be in place first.
        AppStart.settle(5000) { start.supportFragmentManager.findFragmentById(R.id.fragmentMain) != null }
    }

    @After
    fun tearDown() = server.stop()

    private fun openLogin(): LoginActivity {
        // "Sign in" is a clickable span inside the text, not a view with a listener. The last
        // ClickableSpan is clicked, and the activity it starts is taken from Robolectric's record,
        // not launched.
        val signIn = start.findViewById<TextView>(app.R.id.tvSignIn)
        (signIn.text as Spanned).getSpans(0, signIn.text.length, ClickableSpan::class.java).last().onClick(signIn)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun Activity.submit(email: String, password: String) {
        findViewById<TextView>(app.R.id.inputEmail).text = email
        findViewById<TextView>(app.R.id.inputPassword).text = password
        findViewById<View>(app.R.id.buttonSignIn).performClick()
    }

    /**
     * Returns null for a hidden label, so stale text in a gone label does not count as a shown
     * error.
     */
    private fun Activity.shown(id: Int): String? =
        findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun signsInAndComesToTheDashboard() {
        val login = openLogin()
        val words = listOf("Forgot password?", "Sign in", "Sign in with Google", "Sign in with Facebook")
        assertTrue(AppStart.visibleTexts(login).toString(), AppStart.visibleTexts(login).containsAll(words))
        login.submit("jan@example.com", "workout1")
        // The login screen finishing is the sign that the backend accepted the credentials.
        assertTrue(AppStart.settle(8000) { login.isFinishing })

        val session = BaseApplication.component().sessionStore
        assertTrue(!session.token.isNullOrEmpty())
        // The session's user must be the backend's account for this e-mail, matched by id.
        assertEquals(server.state().account("jan@example.com").id().toLong(), session.currentUser?.id)
        assertTrue(AppStart.settle(3000) { start.supportFragmentManager.findFragmentById(R.id.fragmentMain) is BaseDashboardFragment })
    }

    @Test
    fun aWrongPasswordAnEmptyEmailAndAShortPasswordShowTheirErrors() {
        val login = openLogin()
        // An empty e-mail fails before any request and sets the required-field error on the e-mail
        // label.
        login.submit("", "workout1")
        assertEquals(login.getString(res.R.string.error_field_required), login.shown(app.R.id.emailErrorLabel))

        // A three-character password is rejected locally. The e-mail error from the previous
        // submit must now be hidden.
        login.submit("jan@example.com", "abc")
        assertEquals(login.getString(res.R.string.error_password_too_short), login.shown(app.R.id.passwordErrorLabel))
        assertNull(login.shown(app.R.id.emailErrorLabel))

        // This password passes the local checks, so it reaches the backend. Its refusal shows the
        // sign-in error asynchronously, hence the wait.
        login.submit("jan@example.com", "wrong-password")
        assertTrue(AppStart.settle(8000) { login.shown(app.R.id.authErrorLabel) != null })
        assertEquals(login.getString(res.R.string.error_sign_in_failed), login.shown(app.R.id.authErrorLabel))
        assertFalse(login.isFinishing)
        assertNull(BaseApplication.component().sessionStore.token)
    }
}
