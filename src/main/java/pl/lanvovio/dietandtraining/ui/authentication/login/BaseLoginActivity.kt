/*
 * Runs the login screen's logic and leaves every view detail to subclasses through empty hooks and
 * the binding field. onCreate injects dependencies and attaches the presenter, and onStart
 * prepares the sign-in client and the Facebook callback. Email and password sign-in goes through
 * login(), which validates both fields and calls presenter.signIn only when both pass. Google
 * results come back under request code 9001 and every other activity result goes to the Facebook
 * callback manager. Presenter callbacks such as onSuccess, onFailure and startMainActivity then
 * sign out the providers or move on to the dashboard.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import analytics.LoginView
import analytics.SubscriptionViewModel

import app.auth.ClientAuthenticator

import com.facebook.CallbackManager
import com.facebook.login.LoginManager

import app.databinding.ActivityLoginBinding

import com.afollestad.materialdialogs.MaterialDialog

import io.reactivex.disposables.Disposable

import app.ext.finishWithOk

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.locale.LanguageManager

import logging.Logger

import app.mvp.PresenterActivity

import navigation.NavigationScreen

import app.onboarding.OnboardingFormStore

import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.authentication.resetpassword.BaseResetPasswordActivity

import io.reactivex.Single

import res.R

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import app.ui.EmailTextWatcher

import navigation4.ScreenChangeUseCase
import pl.lanvovio.dietandtraining.ui.authentication.createFacebookCallback

@SuppressLint("Registered")
open class BaseLoginActivity : PresenterActivity<LoginView>(), LoginView {

    companion object {
        private const val MIN_PASSWORD_LENGTH = 4

        /**
         * Points at LoginActivity rather than this class, so callers get the subclass that
         * supplies the layout and views.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        /**
         * True when at least one validation result is false; an empty list gives false.
         */
        @JvmStatic
        private fun containsInvalid(list: List<Boolean>): Boolean {
            return list.contains(false)
        }

        /**
         * Used as a filter predicate, so only an all-valid result gets through to the success
         * callback.
         */
        @JvmStatic
        private fun negate(value: Boolean): Boolean {
            return value.not()
        }

        @JvmStatic
        private fun logSignOutStatus(status: Boolean) {
            Logger.e("Logged out finish with status: $status")
        }
    }

    /**
     * Errors from the validation chain are dropped without a log or a message.
     */
    private object IgnoreErrorHandler : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            // Ignore
        }
    }

    @Inject lateinit var presenter: SubscriptionViewModel
    // Authentication
    @Inject lateinit var clientAuthenticator: ClientAuthenticator
    /**
     * Receives every activity result except the Google request code 9001; see onActivityResult.
     */
    @Inject lateinit var callbackManager: CallbackManager
    @Inject lateinit var facebookLoginManager: LoginManager
    @Inject lateinit var authRouter: LanguageManager
    @Inject lateinit var sessionManager: OnboardingFormStore
    // Text watchers
    @Inject lateinit var emailValidator: EmailTextWatcher
    @Inject lateinit var screenChangeUseCase: ScreenChangeUseCase

    /**
     * Never assigned in this class; LoginActivity sets it in its onCreate, after this onCreate has
     * returned.
     */
    lateinit var binding: ActivityLoginBinding

    /**
     * Injection has to run before attachPresenter, because presenter is a lateinit field that
     * stays unset until the component fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup injections
        BaseApplication.component(appContext())?.injectLogin(this)
        // Attach presenter
        attachPresenter(presenter)
        presenter.onCreate()

    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Runs on each start, so the Facebook callback is registered again each time the activity
     * becomes visible.
     */
    override fun onStart() {
        super.onStart()
        // Setup event listeners
        setupListeners()

        // Perform additional actions
        clientAuthenticator.init(this)
        facebookLoginManager.registerCallback(callbackManager, createFacebookCallback {
            presenter.signInWithFacebook(it.accessToken.token)
        })
    }

    private fun setupListeners() {
    }

    /**
     * The empty check comes first, so a blank field shows "required" and never "invalid email";
     * the result is true only when neither branch matches.
     */
    fun validateEmail(validator: EmailTextWatcher) = when {
        validator.text.isEmpty() -> {
            showEmailError(R.string.error_field_required)
            false
        }
        validator.isValid.not() -> {
            showEmailError(R.string.error_invalid_email)
            false
        }
        else -> true
    }

    /**
     * For example "abc" is not empty but has length 3, which is below 4, so it shows the too-short
     * error and returns false.
     */
    private fun validatePassword(password: String) = when {
        password.isEmpty() -> {
            showPasswordError(R.string.error_field_required)
            false
        }
        password.length < MIN_PASSWORD_LENGTH -> {
            showPasswordError(R.string.error_password_too_short)
            false
        }
        else -> true
    }

    /**
     * Both validators run right away, before Single.just, so both fields can show errors at once.
     * For example [false, true] maps to containsInvalid true, negate turns that into false, the
     * filter drops it and signIn is never called. The subscription is added to the presenter's
     * disposable container.
     */
    fun login(email: String, password: String): Disposable {
        // Check input
        return Single.just(
            listOf(
            validateEmail(emailValidator),
            validatePassword(password))
        ).map(Companion::containsInvalid)
                .filter(Companion::negate)
                // Send request
                .subscribeBy(onError = IgnoreErrorHandler, onSuccess = { presenter.signIn(email, password) })
                .addTo(presenter.compositeDisposable)
    }

    /**
     * With no intent available, nothing is launched and only an error is shown; otherwise the
     * result comes back under 9001.
     */
    open fun startGoogleSignIn() {
        // Start sign in activity
        clientAuthenticator.signInIntent()?.let {
            startActivityForResult(it, 9001)
        } ?: run {
            showErrorResId(R.string.error_sign_in_failed)
        }
    }

    /**
     * Google results under 9001 are handled here; any other code goes to callbackManager, which
     * passes Facebook results to the callback registered in onStart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9001: result of the Google sign in screen
        if (requestCode == 9001) {
            // Check sign in status
            if (resultCode == Activity.RESULT_OK) {
                // Extraction errors are logged and shown as a sign-in error. A null token leads to
                // no sign-in call, and the user sees no message.
                try {
                    // Notify success
                    clientAuthenticator.extractToken(data)?.let { account ->
                        presenter.signInWithGoogle(account)
                    }
                } catch (error: Exception) {
                    error.printStackTrace()
                    Logger.i(error.toString())
                    showErrorResId(R.string.error_sign_in_failed)
                }
            } else {
                // Notify error
                showErrorResId(R.string.error_sign_in_failed)
                Logger.e("RC_SIGN_IN failed with code $resultCode")
            }
        } else {
            // Default callbacks
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The activity finishes right after launching the navigation coroutine and does not wait for
     * it to complete.
     */
    override fun startMainActivity() {
        lifecycleScope.launch {
            screenChangeUseCase(NavigationScreen.Dashboard())
        }

        finish()
    }

    /**
     * The sign-out result is only logged, and a failure is logged and nothing more.
     */
    override fun onSuccess() {
        clientAuthenticator.signOut().subscribe(Companion::logSignOutStatus) { Logger.e("Log out failed: $it") }
    }

    /**
     * Clears the Facebook session.
     */
    override fun onFailure() {
        facebookLoginManager.logOut()
    }

    /**
     * Empty hooks called by the validators; LoginActivity overrides them to show the errors.
     */
    open fun showEmailError(errorRes: Int){

    }
    open fun showPasswordError(errorRes: Int){

    }

    override fun showLoading(){
        super<LoginView>.showLoading()
    }

    override fun hideLoading(){
        super<LoginView>.hideLoading()
    }


    override val titleRes: Int
        get() = R.string.screen_name_login
    override val hostActivity: Activity
        get() = this

    /**
     * Holds the loading dialog that LoginView reads and writes. It is null until one is set.
     */
    override var loadingDialog: MaterialDialog? = null

    override fun onSignInFailure(){
        hideSoftKeyboard()
    }

    override fun showErrorMessage(errorRes: Int){
        // do nothing
    }

    override fun onSignInSuccess(){
        //do nothing
    }
    /**
     * Shows no dialog; it only calls finishWithOk.
     */
    open fun showErrorDialog() {
        finishWithOk()
    }
    /**
     * The 4095 result is handled in LoginActivity.onActivityResult, which refills the email field.
     */
    open fun startResetPassword() {
        // Start reset password activity
        startActivityForResult(BaseResetPasswordActivity.newIntent(this), 4095)
    }
    /**
     * Asks Facebook for the public profile and email permissions; the outcome arrives through
     * callbackManager.
     */
    open fun startFacebookSignIn() {
        // Start sign in activity
        facebookLoginManager.logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

}
