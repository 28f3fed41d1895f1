/*
 * Checks Google and Facebook sign-in and sign-up without their real screens. Each helper clicks
 * the app's button, takes the activity Robolectric recorded as started for a result, and feeds
 * back the result that provider's library hands the app. openLogin and openRegister reach the two
 * entry screens from the Start screen. assertSignedInAs is the shared success check: the screen
 * finishes, a token and the expected user id are stored, and the dashboard shows. Registration
 * tests first wait until the backend has linked the new provider token to an account, then read
 * that account's id.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.dashboard.BaseDashboardFragment
import app.testing.AppStart
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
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
import org.robolectric.shadows.ShadowToast
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.authentication.register.RegisterActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity
import resources.R

/**
 * J4/J5 with Google and Facebook: their sign-in screens need Play services and Facebook's servers, so
 * the test answers in their place with the result their libraries hand the app (Google's signed-in
 * account with its ID token, Facebook's LoginClient result with its access token).
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    private val server = AppStart.backend()
    private lateinit var start: NavigationActivity

    @Before
    fun setUp() {
        AppStart.pointAt(server)
        start = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        AppStart.settle(5000) { start.supportFragmentManager.findFragmentById(R.id.fragmentMain) != null }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each call consumes the next recorded started activity, so calls must follow the order the
     * screens were opened in.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun openLogin(): LoginActivity {
        val signIn = start.findViewById<TextView>(app.R.id.tvSignIn)
        (signIn.text as Spanned).getSpans(0, signIn.text.length, ClickableSpan::class.java).last().onClick(signIn)
        return Robolectric.buildActivity(LoginActivity::class.java, nextStarted()).setup().get()
    }

    /**
     * The Sign up button opens the register screen, where the terms box is ticked before any
     * provider button is pressed.
     */
    private fun openRegister(): RegisterActivity {
        start.findViewById<View>(app.R.id.secondButton).performClick()
        return Robolectric.buildActivity(RegisterActivity::class.java, nextStarted()).setup().get()
            .apply { findViewById<CheckBox>(app.R.id.checkBoxTerms).isChecked = true }
    }

    /** Google's sign-in screen, started by [button], answers with an account holding [idToken]. */
    private fun Activity.signInWithGoogle(button: Int, idToken: String, resultCode: Int = Activity.RESULT_OK) {
        // Clicking the button starts Google's screen for a result. Request code 9001 identifies
        // that request, and the result must come back with it.
        findViewById<View>(button).performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(9001, started.requestCode)
        // Builds the signed-in account through GoogleSignInAccount.zaa with the given idToken and
        // an expiry one hour ahead (current seconds plus 3600). The other values are fixed.
        val account = GoogleSignInAccount.zaa("1001", idToken, "jan@gmail.example", "Jan", "Jan", null, null,
            System.currentTimeMillis() / 1000 + 3600, "1001", emptySet<Scope>())
        // The account goes under the "googleSignInAccount" extra. resultCode defaults to OK, and
        // RESULT_CANCELED exercises the cancel path.
        shadowOf(this).receiveResult(started.intent, resultCode, Intent().putExtra("googleSignInAccount", account))
    }

    /** Facebook's login screen, started by [button], grants the asked permissions with [accessToken]. */
    private fun Activity.signInWithFacebook(button: Int, accessToken: String) {
        findViewById<View>(button).performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        // Reads the LoginClient.Request that the app put in the intent, so the token carries that
        // request's application id and permissions.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // Builds the access token for user "2002", granting exactly the permissions asked for.
        val token = AccessToken(accessToken, request.applicationId, "2002", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val result = LoginClient.Result.createTokenResult(request, token)
        // The result goes under the extra key that LoginFragment reads its outcome from.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("com.facebook.LoginFragment:Result", result))
    }

    /**
     * Waits for the screen to finish, then for the dashboard. The session checks in between need
     * the token and user stored by the time the screen finishes.
     */
    private fun assertSignedInAs(screen: Activity, accountId: Int) {
        assertTrue(AppStart.settle(8000) { screen.isFinishing })
        val session = BaseApplication.component().sessionStore
        assertTrue(!session.token.isNullOrEmpty())
        assertEquals(accountId.toLong(), session.currentUser?.id)
        assertTrue(AppStart.settle(3000) { start.supportFragmentManager.findFragmentById(R.id.fragmentMain) is BaseDashboardFragment })
    }

    @Test
    fun signsInWithGoogle() {
        val login = openLogin()
        login.signInWithGoogle(app.R.id.overlay, "jan-google-id-token")
        assertSignedInAs(login, server.state().account("jan@example.com").id())
    }

    @Test
    fun registersWithGoogle() {
        val register = openRegister()
        register.signInWithGoogle(app.R.id.buttonEmail, "new-google-id-token")
        // linked returns null until the backend has created the account for the new token. Waiting
        // here keeps the next line from reading the id of a missing account.
        assertTrue(AppStart.settle(8000) { server.state().linked("google", "new-google-id-token") != null })
        assertSignedInAs(register, server.state().linked("google", "new-google-id-token").id())
    }

    @Test
    fun signsInWithFacebook() {
        val login = openLogin()
        login.signInWithFacebook(app.R.id.submitButton, "jan-facebook-access-token")
        assertSignedInAs(login, server.state().account("jan@example.com").id())
    }

    @Test
    fun registersWithFacebook() {
        val register = openRegister()
        register.signInWithFacebook(app.R.id.buttonFacebook, "new-facebook-access-token")
        assertTrue(AppStart.settle(8000) { server.state().linked("facebook", "new-facebook-access-token") != null })
        assertSignedInAs(register, server.state().linked("facebook", "new-facebook-access-token").id())
    }

    @Test
    fun aGoogleAccountWithNoAppAccountOrACancelledGoogleSignInShowsTheSignInError() {
        val login = openLogin()
        // The backend knows no account for this token, so the sign-in error label must appear and
        // no link may be created.
        login.signInWithGoogle(app.R.id.overlay, "unknown-google-id-token")
        val error = { login.findViewById<TextView>(app.R.id.authErrorLabel).takeIf { it.visibility == View.VISIBLE }?.text?.toString() }
        assertTrue(AppStart.settle(8000) { error() != null })
        assertEquals(login.getString(res.R.string.error_sign_in_failed), error())
        assertNull(server.state().linked("google", "unknown-google-id-token"))

        // A cancelled Google screen shows the same error text as a toast instead of the label. The
        // screen stays open and no token is stored.
        login.signInWithGoogle(app.R.id.overlay, "jan-google-id-token", Activity.RESULT_CANCELED)
        assertEquals(login.getString(res.R.string.error_sign_in_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(BaseApplication.component().sessionStore.token)
    }
}
