/*
 * Registration screen base that checks the entered fields locally and then hands email, Facebook
 * or authenticator sign-in to the onboarding presenter. Dependencies are injected in onCreate
 * before the presenter is attached, and billing is started there and torn down in onDestroy.
 * onStart initializes the authenticator and registers the Facebook callback, whose access token
 * goes to presenter.registerFacebook. Sign-in results come back through onActivityResult, which
 * routes them by request code. Most view hooks are empty defaults for subclasses to override.
 */
package pl.lanvovio.dietandtraining.ui.authentication.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.auth.ClientAuthenticator
import app.databinding.ActivityRegisterBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.ext.createAlertDialog
import app.generated.ResourceIds
import app.locale.LanguageManager
import logging.Logger
import app.mvp.PresenterActivity
import app.onboarding4.OnboardingPresenter
import app.onboarding4.OnboardingView
import app.ui.EmailTextWatcher
import navigation4.ScreenChangeUseCase
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.NavigationScreen
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.authentication.createFacebookCallback

@SuppressLint("Registered")
abstract class BaseRegisterActivity : PresenterActivity<OnboardingView>(), OnboardingView {


    companion object {
        /**
         * Request code that launchSignIn starts with and onActivityResult matches, so
         * authenticator results are kept apart from Facebook results.
         */
        private const val RC_SIGN_IN = 9001

        /**
         * Targets the concrete RegisterActivity, since this class is abstract.
         */
        fun createIntent(context: Context) = Intent(context, RegisterActivity::class.java)
    }

    @Inject
    lateinit var presenter: OnboardingPresenter
    @Inject
    lateinit var clientAuthenticator: ClientAuthenticator
    @Inject
    lateinit var callbackManager: CallbackManager
    @Inject
    lateinit var facebookLoginManager: LoginManager
    @Inject
    lateinit var navigator: LanguageManager
    @Inject
    lateinit var emailValidator: EmailTextWatcher
    @Inject
    lateinit var screenChangeUseCase: ScreenChangeUseCase

    lateinit var binding: ActivityRegisterBinding
    override val titleRes get() = ResourceIds.registerScreen
    override val hostActivity: Activity get() = this
    /**
     * With this default, validateTermsChecked returns false, so attemptRegister never reaches the
     * presenter unless a subclass overrides it.
     */
    open val isTermsAccepted: Boolean get() = false

    override var loadingDialog: MaterialDialog? = null

    override fun setGender(gender: Gender) = Unit

    override fun showStep(msgResId: Int) {}

    fun showErrorDialog(msgResId: Int) {
        createAlertDialog(msgResId).show()
    }

    /**
     * A failed registration also logs the user out of Facebook.
     */
    override fun onFailure() = facebookLoginManager.logOut()

    /**
     * After a successful registration the authenticator session is signed out; both outcomes are
     * only logged, at error level.
     */
    override fun onSuccess() {
        clientAuthenticator.signOut().subscribe({
            Logger.e("Logged out finish with status: $it")
        }, {
            Logger.e("Log out failed: $it")
        })
    }

    override fun showNextStep() {
        lifecycleScope.launch {
            screenChangeUseCase(NavigationScreen.Dashboard())
        }
        finish()
    }

    open fun onShowLoading() = showProgress()

    open fun showNameError(resId: Int) {}

    open fun showEmailError(resId: Int) {}

    open fun showPasswordError(resId: Int) {}

    // Every validator runs so each field can show its own error; registration starts only if none failed.
    fun attemptRegister(email: String, password: String, name: String, isTermsAccepted: Boolean?) {
        // All validators run while the list is built, before the stream starts. Example: an empty
        // password gives a list with one false, so map yields true and the filter drops it. The
        // Maybe then completes empty and registerWithEmail is not called. The subscription is
        // added to the presenter's disposables.
        Single.just(listOf(
                validateTermsChecked(),
                validateEmail(emailValidator),
                validatePassword(password),
                validateName(name),
                checkTerms(isTermsAccepted)))
                .map { it.contains(false) }
                .filter { it.not() }
                .subscribeBy(
                        onError = {},
                        onSuccess = { presenter.registerWithEmail(email, password, name, isTermsAccepted) })
                .addTo(presenter.compositeDisposables)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            try {
                // A null token does nothing. An exception is logged at info level and shown as a
                // sign-in error.
                clientAuthenticator.extractToken(data)?.let(presenter::registerWithToken)
            } catch (ex: Exception) {
                Logger.i(ex.toString())
                showErrorResId(res.R.string.error_sign_in_failed)
            }
        } else {
            // Any other request code goes to the Facebook callback manager, which calls the
            // callback registered in onStart.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun launchSignIn() {
        // If the authenticator returns no intent, nothing is launched.
        clientAuthenticator.signInIntent()?.let {
            startActivityForResult(it, RC_SIGN_IN)
        }
    }

    open fun loginWithFacebook() {
        // The result returns through onActivityResult and callbackManager.
        facebookLoginManager.logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before attachPresenter, because presenter is a lateinit field filled
        // here.
        BaseApplication.componentOf(appContext())?.injectRegister(this)

        attachPresenter(presenter)

        presenter.initBilling()
    }

    override fun onDestroy() {
        // Billing is destroyed before super.onDestroy, pairing with initBilling in onCreate.
        presenter.destroyBilling()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.updateGender()
        clientAuthenticator.init(this)
        // Registered on every onStart, so the callback sends the Facebook token to
        // registerFacebook.
        facebookLoginManager.registerCallback(callbackManager,
                createFacebookCallback { presenter.registerFacebook(it.accessToken.token) })

    }

    fun validateEmail(validator: EmailTextWatcher): Boolean {
        return when {
            // The empty check comes first, so blank input shows fieldRequired rather than
            // invalidEmail. The text is read from the watcher, not from attemptRegister's email
            // argument.
            validator.text.isEmpty() -> showEmailError(ResourceIds.fieldRequired).run { false }
            !validator.isValid -> showEmailError(ResourceIds.invalidEmail).run { false }
            else -> true
        }
    }

    fun validatePassword(password: String): Boolean {
        return when {
            password.isEmpty() -> showPasswordError(ResourceIds.fieldRequired).run { false }
            // Example: "abc" shows passwordTooShort, while "abcd" passes.
            password.length < 4 -> showPasswordError(ResourceIds.passwordTooShort).run { false }
            else -> true
        }
    }

    fun validateName(name: String): Boolean {
        return when {
            name.isEmpty() -> showNameError(ResourceIds.fieldRequired).run { false }
            else -> true
        }
    }

    fun validateTermsChecked(): Boolean {
        return when {
            !isTermsAccepted -> {
                // Shown as a screen-level error, not next to a field.
                showErrorRes(ResourceIds.termsNotAccepted).run { false }
            }
            else -> true
        }
    }

    /**
     * The default ignores its argument and passes; subclasses may add a check.
     */
    open fun checkTerms(gender: Boolean?) = true
}
