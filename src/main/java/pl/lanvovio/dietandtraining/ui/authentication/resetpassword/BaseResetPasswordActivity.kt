/*
 * Password-reset screen base that checks the email held by the injected text watcher and asks the
 * presenter to send a reset mail. onCreate runs the enter slide, injects the dependencies and then
 * attaches the presenter. The view callbacks are empty here for a subclass to fill.
 * sendResultEmail ends the screen, returning the email under "key_email".
 */
package pl.lanvovio.dietandtraining.ui.authentication.resetpassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ResetPasswordBinding
import app.ext.finishWithResult
import app.generated.AnimRes
import app.generated.ResourceIds
import app.mvp.PresenterActivity
import app.auth2.PasswordResetPresenter
import app.auth2.PasswordResetPresenter.PasswordResetView
import app.ui.EmailTextWatcher
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication

@SuppressLint("Registered")
open class BaseResetPasswordActivity : PresenterActivity<PasswordResetView>(), PasswordResetView {
    companion object {
        fun newIntent(context: Context) = Intent(context, ResetPasswordActivity::class.java)
    }

    @Inject
    lateinit var presenter: PasswordResetPresenter
    @Inject
    lateinit var emailValidator: EmailTextWatcher

    lateinit var binding: ResetPasswordBinding

    open fun clearErrors() {}

    open fun showLoadingButton() {}

    override fun showError(msgResId: Int) {}

    override fun onResetSuccess() {}

    override fun onRetry() {}

    override fun onDismiss() {}

    /**
     * The slide-back transition must follow finish() for the exit animation to be used.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.slideBackIn, AnimRes.slideBackOut)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter animation for the screen opening.
        overridePendingTransition(AnimRes.slideIn, AnimRes.slideOut)
        BaseApplication.componentOf(appContext())?.injectResetPassword(this)
        attachPresenter(presenter)
    }

    open fun onSendStarted() = showProgress()

    open fun showEmailError(resId: Int) {}

    open fun sendResetEmail() {
        // Old errors are cleared first, so a valid retry does not leave a stale error on screen.
        clearErrors()
        if (isEmailValid(emailValidator)) {
            onSendStarted()
            showLoadingButton()
            // The presenter receives the watcher's current text.
            presenter.requestPasswordReset(emailValidator.text)
        }
    }

    /**
     * The email goes back to the caller in the result intent before the activity finishes.
     */
    fun sendResultEmail() = Intent().apply {
        putExtra("key_email", emailValidator.text)
    }.let(this::finishWithResult)

    private fun isEmailValid(validator: EmailTextWatcher): Boolean {
        return when {
            // Same order as registration: empty gives fieldRequired, and non-empty but invalid
            // gives invalidEmail.
            validator.text.isEmpty() -> showEmailError(ResourceIds.fieldRequired).run { false }
            !validator.isValid -> showEmailError(ResourceIds.invalidEmail).run { false }
            else -> true
        }
    }
}
