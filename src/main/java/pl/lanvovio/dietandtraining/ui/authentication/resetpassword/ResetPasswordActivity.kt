/*
 * Concrete reset screen that binds the layout and feeds typed text into the email watcher. Both
 * the Send button and the keyboard action call sendResetEmail. The presenter's callbacks then
 * drive the screen. showLoadingButton disables the button and shows progress. onDismiss re-enables
 * it, and showError and onRetry both end in onDismiss. onResetSuccess shows a message and turns
 * the toolbar icon into a way to return the email to the caller.
 */
package pl.lanvovio.dietandtraining.ui.authentication.resetpassword

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ResetPasswordBinding
import app.ext.hide
import app.ext.setBoxStrokeColorByState
import app.ext.setOnDoneListener
import app.ext.setTextResAndShow
import app.ext.show
import app.generated.AnimRes
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.generated.ResourceIds
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress

class ResetPasswordActivity : BaseResetPasswordActivity() {

    override fun showError(msgResId: Int) {
        binding.authErrorLabel.setTextResAndShow(msgResId)
        // The button is restored after an error so the user can try again.
        onDismiss()
    }

    override fun clearErrors() {
        with(binding) {
            // The field goes back to its default stroke and background, undoing showEmailError.
            layoutEmail.setBoxStrokeColorByState(false, inactiveColorResource = ColorRes.strokeDefault)
            emailErrorLabel.hide()
            authErrorLabel.hide()
            inputEmail.background = ContextCompat.getDrawable(this@ResetPasswordActivity, DrawableRes.inputBackground)
        }
    }

    override fun showEmailError(resId: Int) {
        with(binding) {
            emailErrorLabel.setTextResAndShow(resId)
            layoutEmail.setBoxStrokeColorByState(true)
            inputEmail.background = ContextCompat.getDrawable(this@ResetPasswordActivity, DrawableRes.inputBackgroundError)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.slideBackIn, AnimRes.slideBackOut)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ResetPasswordBinding>(this, LayoutIds.activityResetPassword).apply {
            inputEmail.addTextChangedListener(emailValidator)
            // The keyboard's next action sends, the same as tapping the button.
            inputEmail.setOnDoneListener(EditorInfo.IME_ACTION_NEXT) { sendResetEmail() }
            buttonSend.setOnClickListener {
                // Any success message from an earlier attempt is hidden before sending again.
                message.hide()
                sendResetEmail()
            }
            showSoftKeyboard(inputEmail)
        }
        enableFullscreenWithSystemBars()
        setLightStatusBar(true)
        setupToolbar(binding)
    }

    /**
     * The button stays disabled until onDismiss, which prevents repeated sends while a request is
     * in progress.
     */
    override fun showLoadingButton() {
        binding.buttonSend.apply {
            isEnabled = false
            showProgress {
                buttonTextRes = ResourceIds.sendingProgress
                progressColor = -1
                gravity = 0
            }
        }
    }

    override fun onDismiss() {
        binding.buttonSend.run {
            isEnabled = true
            // Progress is removed and the button label is restored to the send text.
            hideProgress(ResourceIds.resetPasswordSend)
        }
    }

    override fun onRetry() {
        onDismiss()
    }

    override fun onResetSuccess() {
        with(binding) {
            // The icon's back handler from setupToolbar is replaced, so it now finishes with the
            // email as the result.
            toolbar.toolbarIcon.setOnClickListener { sendResultEmail() }
            // The sent-to email address is shown inside the success message.
            errorText.text = emailValidator.text
            message.show()
        }
    }

    private fun setupToolbar(binding: ResetPasswordBinding) {
        binding.toolbar.apply {
            setVisible(false)
            toolbarIcon.show()
            // Until a reset succeeds, the toolbar icon acts as back.
            toolbarIcon.setOnClickListener { onBackPressed() }
            titleText.text = getString(ResourceIds.resetPasswordTitle)
        }
    }
}
