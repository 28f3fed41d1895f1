/*
 * Runs the registration screen: it builds the form, reads the email, password, name and gender
 * inputs, and shows or clears the error and loading states that the inherited registration flow
 * asks for. onCreate wires every click and keyboard action, and each submit path first calls
 * clearErrors so only fresh errors stay visible. The pendingSubmit flag is shared state: the
 * sign-up paths set it to true and the email and Facebook paths set it to false. showLoading and
 * hideLoading read that flag to pick between the button's progress and the full-screen progress
 * view.
 */
package pl.lanvovio.dietandtraining.ui.authentication.register

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityRegisterBinding
import app.ext.finishWithOk
import app.ext.hide
import app.ext.makeClickable
import app.ext.setBoxStrokeColorByState
import app.ext.setEndIconPadding
import app.ext.setOnDoneListener
import app.ext.setTextResAndShow
import app.ext.show
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity
import ui.systembars.SystemBarsStyler
import webview.WebPage

/**
 * Fills in the view side of BaseRegisterActivity by overriding its error, loading, gender and
 * terms callbacks against the data-bound layout.
 */
class RegisterActivity : BaseRegisterActivity() {

    // Whether loading is shown on the sign-up button instead of the full-screen spinner.
    private var pendingSubmit = false

    private fun setupSignInLink(view: TextView, onSignInClick: () -> Unit) {
        // LinkMovementMethod is what lets taps reach the clickable spans that are appended below;
        // without it the text would not respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()

        // The two pieces are appended in order, so they read as one line, and only the second
        // piece runs onSignInClick.
        arrayOf(
            getString(R.string.register_sign_in_part1).makeClickable(
                view.resources.getColor(R.color.text_primary)
            ),
            getString(R.string.register_sign_in_part2).makeClickable(
                view.resources.getColor(R.color.link),
                underline = false,
                bold = true
            ) { onSignInClick() }
        ).forEach {
            view.append(it)
        }
    }

    private fun setupTermsLinks(
        view: TextView,
        onTermsClick: () -> Unit,
        onPrivacyClick: () -> Unit
    ) {
        view.movementMethod = LinkMovementMethod.getInstance()

        // Five pieces are joined into one sentence; only the second and fourth run a callback
        // (terms and privacy), and the rest are plain text in the primary colour.
        arrayOf(
            getString(R.string.register_terms_part_1).makeClickable(view.resources.getColor(R.color.text_primary)),
            getString(R.string.register_terms_part_2).makeClickable(
                view.resources.getColor(R.color.text_primary),
                underline = true,
                bold = true
            ) { onTermsClick() },
            getString(R.string.register_terms_part_3).makeClickable(view.resources.getColor(R.color.text_primary)),
            getString(R.string.register_terms_part_4).makeClickable(
                view.resources.getColor(R.color.text_primary),
                underline = true,
                bold = true
            ) { onPrivacyClick() },
            getString(R.string.register_terms_part_5).makeClickable(view.resources.getColor(R.color.text_primary))
        ).forEach {
            view.append(it)
        }
    }

    private fun styleSignUpButton(button: Button) {
        // Binds the button to this activity before showProgress and hideProgress are used on it in
        // startSignUpProgress, onDismiss and onRetry.
        bindProgressButton(button)
        button.attachTextChangeAnimator()
    }

    private fun setupToolbar(formBinding: ActivityRegisterBinding) {
        formBinding.toolbar.apply {
            setVisible(false)
        }.apply {
            this.toolbarIcon.show()
            this.toolbarIcon.setOnClickListener(this@RegisterActivity::onBackClicked)
            this.titleText.text = getString(R.string.register_title)
        }
    }

    private fun onEmailSubmitClicked(view: View) {
        clearErrors()
        if (validateTermsChecked()) {
            // False routes showLoading to the full-screen progress view instead of the sign-up
            // button, because this path does not submit the form.
            this.pendingSubmit = false
            launchSignIn()
        }
    }

    private fun onAltSubmitClicked(view: View) {
        clearErrors()
        if (validateTermsChecked()) {
            this.pendingSubmit = false
            loginWithFacebook()
        }
    }

    private fun submitRegistration() {
        // isFemaleSelected gives true only when the spinner shows the female label; with the male
        // label selected the value passed is false.
        attemptRegister(
            this.binding.inputEmail.text.toString(),
            this.binding.inputPassword.text.toString(),
            this.binding.inputName.text.toString(),
            this.isFemaleSelected()
        )
    }

    override fun showErrorRes(resId: Int) {
        // Both error overrides go to showStep, which puts the message in the shared auth error
        // label.
        this.showStep(resId)
    }

    override fun setGender(gender: Gender) {
        this.binding.spinnerGender.setSelection(gender.index())
    }

    override fun showErrorResId(resId: Int) {
        this.showStep(resId)
    }

    override fun showEmailError(resId: Int) {
        // Each field error sets three things together (label, box stroke, input background);
        // clearErrors undoes all three for every field.
        this.binding.emailErrorLabel.setTextResAndShow(resId)
        this.binding.layoutEmail.setBoxStrokeColorByState(true)
        this.binding.inputEmail.background = ContextCompat.getDrawable(this, R.drawable.bg_input_error)
    }

    fun clearErrors() {
        // Resets every field and the gender spinner, whichever one failed, so an error from an
        // earlier attempt never survives a new validation.
        this.binding.layoutEmail.setBoxStrokeColorByState(false, inactiveColorResource = R.color.input_stroke)
        this.binding.layoutPassword.setBoxStrokeColorByState(false, inactiveColorResource = R.color.input_stroke)
        this.binding.layoutName.setBoxStrokeColorByState(false, inactiveColorResource = R.color.input_stroke)

        this.binding.emailErrorLabel.hide()
        this.binding.passwordErrorLabel.hide()
        this.binding.nameErrorLabel.hide()
        this.binding.genderErrorLabel.hide()

        this.binding.inputEmail.background = ContextCompat.getDrawable(this, R.drawable.bg_input)
        this.binding.inputName.background = ContextCompat.getDrawable(this, R.drawable.bg_input)
        this.binding.inputPassword.background = ContextCompat.getDrawable(this, R.drawable.bg_input)
        this.binding.spinnerGender.background = ContextCompat.getDrawable(this, R.drawable.bg_spinner)

        this.hideAuthError()
    }

    override fun showNameError(resId: Int) {
        this.binding.nameErrorLabel.setTextResAndShow(resId)
        this.binding.layoutName.setBoxStrokeColorByState(true)
        this.binding.inputName.background = ContextCompat.getDrawable(this, R.drawable.bg_input_error)
    }

    override fun showPasswordError(resId: Int) {
        this.binding.passwordErrorLabel.setTextResAndShow(resId)
        this.binding.layoutPassword.setBoxStrokeColorByState(true)
        this.binding.inputPassword.background = ContextCompat.getDrawable(this, R.drawable.bg_input_error)
    }

    override fun showStep(resId: Int) {
        this.binding.authErrorLabel.setTextResAndShow(resId)
    }

    override fun showLoading() {
        // Example: after onSignUpClicked sets the flag to true, the button shows its signing-up
        // progress; after the email button sets it to false, the full-screen progress view is
        // shown.
        if (pendingSubmit) this.startSignUpProgress() else this.binding.progress.show()
    }

    fun showGenderError(resId: Int) {
        this.binding.genderErrorLabel.setTextResAndShow(resId)
        this.binding.spinnerGender.background = ContextCompat.getDrawable(this, R.drawable.bg_input_error)
    }

    fun startSignUpProgress() {
        // Disabling the button stops repeated taps while the progress is shown; onDismiss turns it
        // back on.
        this.binding.buttonSignUp.isEnabled = false
        this.binding.buttonSignUp.showProgress {
            buttonTextRes = R.string.register_signing_up
            progressColor = Color.WHITE
            gravity = 0
        }
    }

    override fun onDismiss() {
        this.binding.buttonSignUp.isEnabled = true
        // Restores the normal sign-up label and enables the button again, undoing
        // startSignUpProgress.
        this.binding.buttonSignUp.hideProgress(R.string.register_sign_up)
    }

    override fun hideLoading() {
        // Ends loading on whichever indicator showLoading used for the same flag value.
        if (pendingSubmit) this.onDismiss() else this.binding.progress.hide()
    }

    private fun openPrivacyPolicy() =
        startActivity(WebViewActivity.newPageIntent(this@RegisterActivity, WebPage.POLICY))

    private fun openTerms() =
        startActivity(WebViewActivity.newPageIntent(this@RegisterActivity, WebPage.TERMS))

    private fun hideAuthError() {
        this.binding.authErrorLabel.hide()
    }

    private fun onBackClicked(view: View) = this.onBackPressed()

    private fun isFemaleSelected(): Boolean? {
        // Compares the displayed label text, so it depends on the adapter items built in onCreate
        // from the same string resources.
        return this.binding.spinnerGender.selectedItem.toString() == getString(R.string.gender_female)
    }

    private fun onSignUpClicked(view: View) {
        clearErrors()
        hideSoftKeyboard()
        // Set before submitting so showLoading and hideLoading drive the button's progress, not the
        // full-screen spinner.
        this.pendingSubmit = true
        this.submitRegistration()
    }

    override val isTermsAccepted: Boolean
        get() = this.binding.checkBoxTerms.isChecked

    private fun toggleTermsCheckbox(formBinding: ActivityRegisterBinding, view: View) {
        // Lets a tap on the text beside the box toggle it; when the box ends up checked, the auth
        // error label is hidden.
        formBinding.checkBoxTerms.toggle()
        if (formBinding.checkBoxTerms.isChecked)
            hideAuthError()
    }

    override fun showNextStep() {
        // Replaces the button's progress with the retry label before the base class moves on.
        this.onRetry()
        super.showNextStep()
    }

    override fun onRetry() {
        this.binding.buttonSignUp.hideProgress(R.string.register_sign_up_retry)
    }

    override fun checkTerms(gender: Boolean?): Boolean {
        var termsChecked = true
        // Only a null value fails: it shows the gender error and returns false; true or false both
        // pass.
        if (gender == null) {
            this.showGenderError(R.string.error_gender_required)
            termsChecked = false
        }
        return termsChecked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated through data binding and stored in the inherited binding, which
        // every other method here reads, so this must happen before the setup below.
        binding = DataBindingUtil.setContentView<ActivityRegisterBinding>(
            this@RegisterActivity,
            R.layout.profile_form
        )


        this.binding.apply {
            // The sign-up button's listener is set before styleSignUpButton binds its progress
            // behaviour.
            buttonSignUp.setOnClickListener(this@RegisterActivity::onSignUpClicked)
            styleSignUpButton(buttonSignUp)
            buttonEmail.setOnClickListener(this@RegisterActivity::onEmailSubmitClicked)
            buttonFacebook.setOnClickListener(this@RegisterActivity::onAltSubmitClicked)

            // Tapping the sign-in part ends this screen through finishWithOk instead of opening a
            // new one.
            setupSignInLink(buttonSignIn) { finishWithOk() }

            checkBoxTermsText.setOnClickListener { toggleTermsCheckbox(binding, it) }
            setupTermsLinks(checkBoxTermsText, ::openTerms, ::openPrivacyPolicy)

            inputEmail.addTextChangedListener(emailValidator)

            // Moving on to the next field happens only when validation passes, so the cursor stays
            // on the field that shows an error.
            inputEmail.setOnDoneListener(EditorInfo.IME_ACTION_NEXT) {
                clearErrors()
                if (validateEmail(emailValidator))
                    inputPassword.requestFocus()
            }

            layoutPassword.setEndIconPadding(10f)
            inputPassword.setOnDoneListener(EditorInfo.IME_ACTION_NEXT) {
                clearErrors()
                if (validatePassword(inputPassword.text.toString()))
                    inputName.requestFocus()
            }

            // The keyboard's done action on the name field repeats onSignUpClicked: it clears
            // errors, hides the keyboard, sets the flag to true and submits.
            inputName.setOnDoneListener(EditorInfo.IME_ACTION_DONE) {
                clearErrors()
                hideSoftKeyboard()
                pendingSubmit = true
                submitRegistration()
            }
        }

        // Adapter order sets the spinner positions: the male label is at index 0 and the female
        // label at index 1.
        val items = arrayOf(
            getString(R.string.gender_male),
            getString(R.string.gender_female)
        )

        // Uses the same item layout for both the closed spinner and its drop-down list.
        ArrayAdapter(
            baseContext,
            R.layout.item_spinner, items
        ).apply {
            setDropDownViewResource(R.layout.item_spinner)
            binding.spinnerGender.adapter = this
        }

        binding.progress.start()

        enableFullscreenWithSystemBars()
        // Set after fullscreen is enabled, so the root view is padded to stay clear of the system
        // bars.
        binding.root.fitsSystemWindows = true
        this.setupToolbar(binding)
        // Runs last, after the spinner adapter is attached, so any gender selection it leads to
        // has items to select.
        this.presenter.updateGender()
    }
}
