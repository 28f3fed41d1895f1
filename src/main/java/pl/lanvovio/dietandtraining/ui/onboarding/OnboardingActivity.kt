package pl.lanvovio.dietandtraining.ui.onboarding

import app.age.AgeFragment
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import onboarding.bodyarea.BodyAreaFragment
import app.ext.hide
import app.ext.show
import app.frequency.FrequencyFragment
import gender.GenderFragment
import app.onboarding2.HeightFragment
import javax.inject.Inject
import onboarding.location.LocationFragment
import app.mvp.PresenterActivity
import app.onboarding.OnboardingView
import app.onboarding.OnboardingViewModel
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import app.databinding.ActivityOnboardingBinding
import pl.lanvovio.dietandtraining.ui.authentication.register.BaseRegisterActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import onboarding.purpose.PurposeFragment
import reminders2.RemindersFragment
import onboarding.OnboardingStep
import app.summary.ui.SummaryWrapperFragment
import app.onboarding.frequency.TargetFrequencyFragment
import viewbinding.activityViewBinding
import weight.WeightFragment

class OnboardingActivity :
    PresenterActivity<OnboardingView>(), OnboardingView,
    SummaryWrapperFragment.Companion.SummaryWrapperFragmentListener,
    RemindersFragment.Companion.RemindersListener {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }

    private val binding by activityViewBinding(ActivityOnboardingBinding::inflate)

    @Inject
    lateinit var presenter: OnboardingViewModel

    /**
     * Launcher do ekranu pakietów. Wynik kontrolowany przez [onPricingResult]
     */
    private val pricingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPricingResult(result) }

    /**
     * Launcher do ekranu rejestracji. Wynik kontrolowany przez [onRegisterResult]
     */
    private val registerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onRegisterResult(result) }

    private fun onRegisterResult(result: ActivityResult) {
        // Any code other than RESULT_OK, including a cancel, closes onboarding.
        if (result.resultCode != Activity.RESULT_OK) {
            goBack()
        }
    }

    private fun onPricingResult(result: ActivityResult) {
        // Only RESULT_OK is handled. Any other code leaves the user on the current onboarding
        // step.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // po pomyślnym wyniku ekranu pakietów otwiera rejestrację
                registerLauncher.launch(
                    BaseRegisterActivity.createIntent(this)
                )
                // Called right after launch so the open animation applies to the registration
                // screen.
                overridePendingTransition(
                    R.anim.open_enter,
                    R.anim.open_exit
                )
            }
        }
    }

    /**
     * Wyświetla fragment w kontenerze, zastępując dotychczasowy
     *
     * @param fragment Fragment do wyświetlenia
     */
    private fun showFragment(fragment: Fragment) {
        // Each step goes on the back stack so navigateBack can pop it. The starting fragment from
        // setupContent is added without the back stack.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                (R.anim.fragment_enter),
                (R.anim.fragment_exit),
                (R.anim.fragment_pop_enter),
                (R.anim.fragment_pop_exit)
            )
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Przygotowuje główną zawartość ekranu i ustawia fragment początkowy
     */
    private fun setupContent() {
        binding.btnBack.setOnClickListener(::onBackClicked)

        // Ustaw fragment startowy
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    PurposeFragment.newInstance()
                )
                .commit()
        }
    }

    /**
     * Ukrywa przycisk powrotu
     */
    fun hideBackButton() {
        // The button is hidden only when the fade ends. A cancelled fade leaves it visible at
        // partial alpha.
        binding.btnBack.animate().alpha(0f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.btnBack.hide()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Pokazuje pasek postępu i przycisk powrotu
     */
    override fun showTutorial() {
        binding.progressBar.animate().alpha(1f)
        showSummary()
    }

    /**
     * Pokazuje konkretny ekran onboardingu na podstawie przekazanego typu
     *
     * @param screen Typ ekranu do wyświetlenia
     */
    override fun showStep(screen: OnboardingStep) {
        showFragment(
            when (screen) {
                OnboardingStep.PURPOSE -> PurposeFragment.newInstance()
                OnboardingStep.FREQUENCY -> FrequencyFragment.newInstance()
                OnboardingStep.GENDER -> GenderFragment.newInstance()
                OnboardingStep.BODY_AREA -> BodyAreaFragment.newInstance()
                OnboardingStep.AGE -> AgeFragment.newInstance()
                OnboardingStep.HEIGHT -> HeightFragment.newInstance()
                OnboardingStep.WEIGHT_CURRENT -> WeightFragment.newInstance(true)
                OnboardingStep.WEIGHT_TARGET -> WeightFragment.newInstance(false)
                OnboardingStep.TARGET_FREQUENCY -> TargetFrequencyFragment.newInstance()
                OnboardingStep.REMINDERS -> RemindersFragment.newInstance()
                OnboardingStep.LOCATION -> LocationFragment.newInstance()
                OnboardingStep.SUMMARY -> SummaryWrapperFragment.Companion.newInstance()
            }
        )
    }

    /**
     * Pokazuje przycisk powrotu
     */
    override fun showSummary() {
        binding.btnBack.animate().alpha(1f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The button is made visible when the fade starts so the alpha change can be seen.
                binding.btnBack.show()
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Zamyka ekran z efektownym przejściem
     */
    override fun goBack() {
        finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    /**
     * Pokazuje przycisk "Pomiń" i przypisuje mu callback
     *
     * @param callback Kod wykonujący się po kliknięciu "Pomiń"
     */
    override fun setRetryCallback(callback: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        binding.btnSkip.setOnClickListener { callback.invoke() }
        binding.btnSkip.show()
    }

    /**
     * Animuje pasek postępu do podanego kroku
     *
     * @param age Numer kroku
     */
    override fun setAge(age: Int) {
        // Progress uses the same x100 scale as setHeight, so step 3 of 12 animates to 300 out of
        // 1200 over 650 ms. The finer integer range lets the bar move smoothly instead of in
        // whole-step jumps.
        ObjectAnimator.ofInt(binding.progressBar, "progress", age * 100).setDuration(650).start()
    }

    /**
     * Zamyka aktywność i uruchamia efektowną animację
     */
    override fun finish() {
        // Every finish, including the one from goBack and navigateBack, gets the close animation
        // here.
        super.finish()
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
    }

    /**
     * Otwiera ekran pakietów
     */
    override fun showError() {
        pricingLauncher.launch(PricingActivity.createBackIntent(this))
        overridePendingTransition(
            R.anim.open_enter,
            R.anim.open_exit
        )
    }

    /**
     * Inicjalizuje aktywność, konfiguruje UI oraz powiązuje presenter
     *
     * @param savedInstanceState Zapisany stan instancji
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set if restored fragments
        // reach the activity during super.onCreate.
        BaseApplication.component(appContext())?.injectOnboardingActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        attachPresenter(presenter)
        // This runs on every creation, including recreation. The restoreStep call in
        // onRestoreInstanceState comes later in the lifecycle, so a saved step overrides this
        // reset.
        presenter.resetToStart()
        enableFullscreenWithSystemBars()
        setDarkSystemBarIcons(false)
        setStatusBarColor(R.color.status_bar)
        setupContent()
        // One unit on the x100 scale, so the first step is shown before any setAge call arrives.
        binding.progressBar.setProgress(100)
        // System back goes through the presenter, the same path as the on-screen button, rather
        // than popping fragments directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        })
    }

    /**
     * Przywraca stan instancji i aktualizuje bieżący ekran na podstawie zapisanej nazwy kroku
     *
     * @param savedInstanceState Zapisany stan instancji
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getString returns null when the key is absent. onSaveInstanceState stores "" when the
        // container holds no known fragment, so restoreStep must accept both.
        presenter.restoreStep(
            savedInstanceState.getString("saved_screen_name")
        )
    }

    /**
     * Przy wznowieniu aktywności wywołuje [OnboardingViewModel.loadForms]
     */
    override fun onResume() {
        super.onResume()
        presenter.loadForms()
    }

    /**
     * Zapisuje nazwę bieżącego kroku na podstawie wyświetlanego fragmentu
     *
     * @param outState Bundle przechowujący zapisane dane
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // This mapping must mirror showStep. A step added there without a branch here is saved as
        // "".
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        outState.putString(
            "saved_screen_name",
            when (fragment) {
                is PurposeFragment -> OnboardingStep.PURPOSE.name
                is FrequencyFragment -> OnboardingStep.FREQUENCY.name
                is GenderFragment -> OnboardingStep.GENDER.name
                is BodyAreaFragment -> OnboardingStep.BODY_AREA.name
                is AgeFragment -> OnboardingStep.AGE.name
                is HeightFragment -> OnboardingStep.HEIGHT.name
                is WeightFragment -> if (fragment.isCurrentStep()) OnboardingStep.WEIGHT_CURRENT.name else OnboardingStep.WEIGHT_TARGET.name
                is TargetFrequencyFragment -> OnboardingStep.TARGET_FREQUENCY.name
                is RemindersFragment -> OnboardingStep.REMINDERS.name
                is LocationFragment -> OnboardingStep.LOCATION.name
                is SummaryWrapperFragment -> OnboardingStep.SUMMARY.name
                else -> ""
            }
        )

        super.onSaveInstanceState(outState)
    }

    /**
     * Ukrywa pasek postępu i przycisk powrotu
     */
    override fun openNextScreen() {
        binding.progressBar.animate().alpha(0f)
        hideBackButton()
    }

    /**
     * Ukrywa przycisk "Pomiń" i usuwa jego akcję
     */
    override fun finishOnboarding() {
        // The listener is cleared so a click on the hidden button cannot run a stale callback.
        binding.btnSkip.setOnClickListener(null)
        binding.btnSkip.hide()
    }

    /**
     * Obsługuje kliknięcie przycisku powrotu (zamknięcia)
     *
     * @param view Widok, na którym nastąpiło kliknięcie
     */
    private fun onBackClicked(view: View) {
        presenter.onBack()
    }

    /**
     * Ustawia maksymalną wartość paska postępu
     *
     * @param height Liczba kroków
     */
    override fun setHeight(height: Int) {
        // Max is the step count times 100 so it matches the scale in setAge. For example, 12 steps
        // give a max of 1200.
        binding.progressBar.max = height * 100
    }

    /**
     * Kontynuuje onboarding poprzez wywołanie onNext
     */
    override fun onRemindersChanged() {
        presenter.onNext()
    }

    /**
     * Cofa do poprzedniego kroku lub zamyka ekran, gdy stos jest pusty
     */
    override fun navigateBack() {
        // An empty back stack means only the starting fragment is shown, so back closes the
        // screen.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Przekazuje flagę do [setDarkSystemBarIcons]
     *
     * @param isDarkText Flaga określająca, czy używać ciemnego tekstu
     */
    override fun onToggled(isDarkText: Boolean) {
        setDarkSystemBarIcons(isDarkText)
    }

    /**
     * Obsługuje przejście dalej z fragmentu podsumowania
     */
    override fun onSummaryNext() {
        presenter.sendInitialEvent()
    }
}
