/*
 * Shows the welcome screen and carries out the presenter's WelcomeView requests: the language
 * dialog and the registration and login screens. Injection runs in onAttach. onViewCreated then
 * attaches the presenter and passes it the language-just-changed extra before routing any deep
 * link. Billing follows the view's life: initBilling on every resume, and destroyBilling before
 * the view is torn down. Subclasses may override fontResId to change the font of the language
 * buttons.
 */
package app.onboarding3

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import app.databinding.RadioFilterBinding
import app.ext.getLanguageLabelRes
import app.ext.setupRadioButton
import app.generated.AnimationIds
import app.generated.AppConfig
import app.generated.ExtraResourceIds
import app.generated.LayoutIds
import app.locale.AppLanguage
import app.locale.LanguageManager
import app.mvp.PresenterFragment
import app.startup.AppReadyChecker
import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.authentication.login.BaseLoginActivity
import pl.lanvovio.dietandtraining.ui.authentication.register.BaseRegisterActivity
import pl.lanvovio.dietandtraining.ui.navigation.NavigationActivity

abstract class WelcomeFragment : PresenterFragment<WelcomeView>(LayoutIds.welcome), WelcomeView {

    open val fontResId: Int = AppConfig.dayField

    /**
     * Filled in onAttach; as lateinit fields, reading any of them earlier throws.
     */
    @Inject internal lateinit var presenter: OnboardingPresenter
    @Inject internal lateinit var languageManager: LanguageManager
    @Inject internal lateinit var notifyAppReadyUseCase: AppReadyChecker

    /**
     * Runs before super.onDestroyView (which detaches the view) because destroyBilling needs the view's activity and throws if
     * it is gone.
     */
    override fun onDestroyView() {
        presenter.destroyBilling()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground initialises billing again, so onReady is posted again one
        // second later.
        presenter.initBilling()
    }

    @SuppressLint("ResourceAsColor")
    override fun showLanguages(selectedLanguage: AppLanguage, languages: List<AppLanguage>,
            onDismiss: (AppLanguage) -> Unit) {
        // Inflated without a parent, because the dialog's custom view holds it. Button fonts fall
        // back to Typeface.DEFAULT when getFont returns null.
        val binding = DataBindingUtil.inflate<RadioFilterBinding>(
                layoutInflater,
                LayoutIds.radioFilter,
                null,
                false
        )

        // each button's id is its index in languages
        languages.map { it.getLanguageLabelRes() }
                .map { getString(it) }
                .map { RadioButton(baseActivity).setupRadioButton(it, ResourcesCompat.getFont(requireContext(), fontResId)
                        ?: Typeface.DEFAULT) }
                .forEachIndexed { i, button -> binding.radioGroup.addView(button.apply { id = i }) }

        // Any dismissal, including the one after a confirmed choice, ends in resetHostView.
        val dialog: MaterialDialog = MaterialDialog.Builder(requireActivity())
                .backgroundColorRes(android.R.color.transparent)
                .customView(binding.root, true)
                .dismissListener { onLanguageDialogDismissed(it) }
                .build()

        // If the dialog has no window, it keeps its default animation.
        dialog.window?.attributes?.windowAnimations = ExtraResourceIds.dialogAnimation

        binding.button.setOnClickListener { onLanguageConfirmed(onDismiss, languages, binding, dialog, it) }

        dialog.show()

        // Checked after show. Example: with languages A, B, C and B selected, button 1 is checked.
        // A selected language missing from the list gives index -1, which leaves no button
        // checked.
        binding.radioGroup.check(languages.indexOf(selectedLanguage))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachPresenter(presenter)

        // False when the extra or the intent is missing, as on a normal launch.
        val isLanguageJustChanged = requireActivity().intent?.getBooleanExtra("extra_is_language_just_changed", false) ?: false

        // The flag becomes the presenter's isAppVersionChanged. After a language restart this
        // updates the endpoint and queues the pricing prefetch.
        presenter.onAppLaunched(isLanguageJustChanged)
        presenter.routeDeepLink()
    }

    override fun setupViews() {
        super.setupViews()
        activityCallbacks?.showError()
    }

    private fun onLanguageConfirmed(onDismiss: (AppLanguage) -> Unit, languages: List<AppLanguage>, binding: RadioFilterBinding, dialog: MaterialDialog, view: View) {
        // With no button checked, the id is -1, which getOrNull turns into null, so the dialog
        // stays open.
        val language = languages.getOrNull(binding.radioGroup.checkedRadioButtonId) ?: return
        // onDismiss runs first and may start a new activity; the dismiss that follows triggers
        // onLanguageDialogDismissed.
        onDismiss(language)
        dialog.dismiss()
    }

    override fun showNextStep() {
        // The current activity is not finished, so it stays beneath registration.
        startActivity(BaseRegisterActivity.createIntent(requireActivity()))
        requireActivity().overridePendingTransition(AnimationIds.enterAnim, AnimationIds.exitAnim)
    }

    override fun hideTutorial() {
        startActivity(BaseLoginActivity.createIntent(requireActivity()))
        requireActivity().overridePendingTransition(AnimationIds.enterAnim, AnimationIds.exitAnim)
    }

    override fun onBackPressed(): Boolean {
        // Back always finishes the host activity through the presenter.
        presenter.finishActivity()
        return true
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach. If the component is null, the @Inject fields stay
        // unset and the first use of presenter throws.
        BaseApplication.getComponentFrom(requireContext())
                ?.injectWelcomeFragment(this)
        super.onAttach(context)
    }

    private fun onLanguageDialogDismissed(dialogInterface: DialogInterface) {
        resetHostView()
    }

    companion object {

        /**
         * Returns a StartFragment, not a WelcomeFragment.
         */
        internal fun newFragment(): StartFragment {
            return StartFragment()
        }

        /**
         * showLanguageDialog starts this intent, and onViewCreated reads the extra back.
         */
        internal fun createLanguageChangedIntent(context: Context): Intent {
            return Intent(context, NavigationActivity::class.java)
                    .apply { putExtra("extra_is_language_just_changed", true) }
        }
    }
}
