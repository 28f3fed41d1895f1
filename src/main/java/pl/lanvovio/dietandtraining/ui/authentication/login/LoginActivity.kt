/*
 * Binds the login layout and connects its views to the flows in BaseLoginActivity. Buttons and
 * keyboard actions clear old errors, set signInInProgress and start email, Google or Facebook
 * sign-in. That flag later decides whether loading shows on the sign-in button or on the separate
 * progress view. The error hooks mark a field with a label, a stroke color and an error
 * background, and clearErrors undoes all three. A reset-password result that carries an email
 * fills the form and moves focus to the password field.
 */
package pl.lanvovio.dietandtraining.ui.authentication.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.github.razir.progressbutton.ProgressParams
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress

import app.databinding.ActivityLoginBinding

import app.ext.hide
import app.ext.setBoxStrokeColorByState
import app.ext.setEnterKeyListener
import app.ext.setOnDoneListener
import app.ext.setTextResAndShow
import app.ext.show
import app.ext.toEditable

import res.R

class LoginActivity : BaseLoginActivity() {

    /**
     * Each handler takes the activity as a parameter. Email sign-in sets signInInProgress to true
     * so loading appears on the button, while Google and Facebook set it to false so the progress
     * view is used.
     */
    private companion object {
        fun onBackClicked(activity: LoginActivity, _v: View) = with(activity) {
            onBackPressed()
        }

        fun onForgotPasswordClicked(activity: LoginActivity, _v: View) = with(activity) {
            startResetPassword()
        }

        fun onEmailSignInClicked(activity: LoginActivity, _v: View) = with(activity) {
            clearErrors()
            signInInProgress = true
            submitCredentials()
        }

        fun onGoogleClicked(activity: LoginActivity, _v: View) = with(activity) {
            clearErrors()
            signInInProgress = false
            startGoogleSignIn()
        }

        fun onFacebookClicked(activity: LoginActivity, _v: View) = with(activity) {
            clearErrors()
            signInInProgress = false
            startFacebookSignIn()
        }
    }

    /**
     * Read only by showLoading and hideLoading, so it has to be set before any sign-in call that
     * can trigger them.
     */
    private var signInInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first, because it injects emailValidator and the other fields
        // this block uses.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login).apply {
            // Setup onClickListeners
            subtitleText.setOnClickListener { view -> onForgotPasswordClicked(this@LoginActivity, view) }
            buttonSignIn.setOnClickListener { view -> onEmailSignInClicked(this@LoginActivity, view) }
            overlay.setOnClickListener { view -> onGoogleClicked(this@LoginActivity, view) }
            submitButton.setOnClickListener { view -> onFacebookClicked(this@LoginActivity, view) }

            // Setup text watchers
            inputEmail.addTextChangedListener(emailValidator)

            // Setup done listeners
            inputEmail.setOnDoneListener(EditorInfo.IME_ACTION_NEXT) {
                if (validateEmail(emailValidator)) {
                    clearErrors()
                    showSoftKeyboard(inputPassword)
                }
            }

            inputPassword.setEnterKeyListener {
                clearErrors()
                signInInProgress = true
                submitCredentials()
            }

            // The Done action also hides the keyboard, through onSignInFailure, before it submits.
            inputPassword.setOnDoneListener(EditorInfo.IME_ACTION_DONE) {
                clearErrors()
                onSignInFailure()
                signInInProgress = true
                submitCredentials()
            }

            // Setup progress indicator
            progress.start()
        }

        enableFullscreenWithSystemBars()
        setLightStatusBar(true)
        setupToolbar(binding)
    }

    /**
     * The toolbar container is hidden while its icon is shown and acts as the back button.
     */
    private fun setupToolbar(view: ActivityLoginBinding) {
        // Prepare toolbar
        view.toolbarLayout.setVisible(false)
        view.toolbarLayout.toolbarIcon.show()
        view.toolbarLayout.toolbarIcon.setOnClickListener { v -> onBackClicked(this, v) }
        view.toolbarLayout.titleText.setText(getString(R.string.sign_in))
    }

    /**
     * Only a successful 4095 result that carries key_email refills the form; any other result
     * changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4095: result of the reset password screen
        if (requestCode == 4095 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("key_email")?.let { email ->
                fillLoginForm(email)
            }
        }
    }

    /**
     * Reads both fields at call time and returns the Disposable from login, which is already
     * tracked by the presenter.
     */
    private fun submitCredentials() = login(binding.inputEmail.text.toString(), binding.inputPassword.text.toString())

    /**
     * The password is cleared, and focus and the keyboard go to it, so the user can type a new
     * password right away.
     */
    private fun fillLoginForm(email: String) {
        clearErrors()
        with(binding) {
            inputEmail.text = email.toEditable()
            inputPassword.text = "".toEditable()
            inputPassword.requestFocus()
            showSoftKeyboard(inputPassword)
        }
    }

    /**
     * Every error marker set here has a counterpart that clearErrors resets.
     */
    override fun showEmailError(errorRes: Int) {
        binding.apply {
            emailErrorLabel.setTextResAndShow(errorRes)
            layoutEmail.setBoxStrokeColorByState(true)
            inputEmail.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.bg_input_error)
        }
    }

    override fun showPasswordError(errorRes: Int) {
        binding.apply {
            passwordErrorLabel.setTextResAndShow(errorRes)
            layoutPassword.setBoxStrokeColorByState(true)
            inputPassword.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.bg_input_error)
        }
    }

    /**
     * Resets both fields, all three error labels including the auth one, and the default
     * backgrounds.
     */
    fun clearErrors() {
        binding.apply {
            layoutEmail.setBoxStrokeColorByState(false, inactiveColorResource = R.color.input_border)
            layoutPassword.setBoxStrokeColorByState(false, inactiveColorResource = R.color.input_border)
            emailErrorLabel.hide()
            passwordErrorLabel.hide()
            authErrorLabel.hide()
            inputPassword.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.bg_input)
            inputEmail.background = ContextCompat.getDrawable(this@LoginActivity, R.drawable.bg_input)
        }
    }

    override fun showErrorMessage(errorRes: Int) {
        binding.authErrorLabel.setTextResAndShow(errorRes)
    }

    /**
     * The button is disabled while it shows progress, so it cannot be tapped again to submit a
     * second time.
     */
    fun startSignInProgress() {
        binding.buttonSignIn.isEnabled = false
        binding.buttonSignIn.showProgress(ProgressButtonConfig)
    }

    fun resetSignInButton() {
        binding.buttonSignIn.isEnabled = true
        binding.buttonSignIn.hideProgress(R.string.sign_in)
    }

    /**
     * Email sign-in shows loading on the button; Google and Facebook show the separate progress
     * view instead.
     */
    override fun showLoading() {
        if (signInInProgress) {
            startSignInProgress()
        } else {
            binding.progress.show()
        }
    }

    override fun hideLoading() {
        if (signInInProgress) {
            resetSignInButton()
        } else {
            binding.progress.hide()
        }
    }

    /**
     * A successful sign-in ends in showErrorDialog, which calls finishWithOk.
     */
    override fun onSignInSuccess() {
        showErrorDialog()
    }

    /**
     * Sets the button text to the signing-in string and the progress color to white while loading.
     */
    private object ProgressButtonConfig : Function1<ProgressParams, Unit> {
        override fun invoke(params: ProgressParams) {
            with(params) {
                buttonTextRes = R.string.signing_in
                progressColor = Color.WHITE
                gravity = 0
            }
        }
    }
}
