/*
 * Collects the user's age during onboarding and stores it in the Age form held by the host
 * activity's presenter. onViewCreated takes the presenter and listener from the host, then wires
 * the listeners, refills the field from the form and sets the button state, in that order. Each
 * edit writes the parsed number into the form at once. Continue validates the raw text, then
 * either fades in an error or sends AgeSelection, saves the form and calls onNext. Each resume
 * sends WelcomeScreen and calls onToggled(true).
 */
package app.age

import android.os.Bundle
import android.view.View
import app.ext.invisible
import app.ext.setAfterTextChangedListener
import app.ext.show
import app.ext.showKeyboard
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.AgeSelection
import app.onboarding.OnboardingViewModel
import app.onboarding.WelcomeScreen
import app.databinding.FragmentAgeBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import app.onboarding.ReminderToggleListener
import viewbinding.fragmentViewBinding

internal class AgeFragment : PresenterFragment<MvpView>(LayoutIds.fragment_age) {

    private val binding: FragmentAgeBinding by fragmentViewBinding(FragmentAgeBinding::bind)

    private lateinit var presenter: OnboardingViewModel

    private lateinit var listener: ReminderToggleListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts assume the host is OnboardingActivity and also implements
        // ReminderToggleListener; any other host throws ClassCastException here.
        presenter = (activity as OnboardingActivity).presenter
        listener = activity as ReminderToggleListener
        setupListeners()
        restoreAgeField()
        updateContinueButton()
    }

    private fun setupListeners() {
        binding.etAge.setAfterTextChangedListener {
            updateContinueButton()
            // An empty field stores null rather than a number, so clearing the text also clears
            // the age in the form.
            getAge().age = if (it.isNotEmpty()) it.toInt() else null
            hideErrorView()
        }
        showKeyboard(binding.etAge)
        binding.btnContinue.setOnClickListener {
            val validation = validateAge()
            if (validation != AgeValidation.VALID) {
                showValidationError(validation)
                return@setOnClickListener
            }
            val age = this.getAge()
            // Falls back to 0 only when the form holds no age, even though the text already passed
            // validation.
            presenter.sendEvent(AgeSelection(age.age ?: 0))
            presenter.updateForm(age)
            presenter.onNext()
        }
    }

    private fun validateAge(): AgeValidation {
        val text = binding.etAge.text?.toString() ?: ""
        return when {
            text.isEmpty() -> AgeValidation.EMPTY
            // Example: 17 gives TOO_LOW, 18 and 120 give VALID, 121 or -5 fall to INVALID.
            text.toInt() in 0..<18 -> AgeValidation.TOO_LOW
            else -> if (text.toInt() in 18..<121) AgeValidation.VALID else AgeValidation.INVALID
        }
    }

    private fun showValidationError(validation: AgeValidation) {
        binding.tvAgeError.apply {
            setText(
                getString(
                    when (validation) {
                        // EMPTY and INVALID both reach the else branch and show the same
                        // invalid-age message.
                        AgeValidation.TOO_LOW -> ResourceIds.age_error_too_low
                        else -> ResourceIds.age_error_invalid
                    }
                )
            )
            // Alpha is reset to 0 before show so the error fades in from transparent after a 100
            // ms delay, even when it was already visible.
            alpha = 0f
            show()
            animate()
                .alpha(1f)
                .setStartDelay(100L)
                .start()
        }
    }

    private fun hideErrorView() {
        binding.tvAgeError.invisible()
    }

    private fun updateContinueButton() {
        // Whitespace-only text also disables the button, since isNullOrBlank treats it as blank.
        binding.btnContinue.isEnabled = !binding.etAge.text.isNullOrBlank()
    }

    private fun setAgeText(age: Int) {
        binding.etAge.setText(age.toString())
    }

    /**
     * Returns null when the form has no age yet and leaves the field as it is; otherwise returns
     * Unit after setting the text.
     */
    fun restoreAgeField(): Unit? {
        return getAge().age?.let {
            setAgeText(it)
        }
    }

    fun getAge(): Age {
        return presenter.getForm(Age::class.java)
    }

    override fun onResume() {
        super.onResume()
        presenter.sendEvent(WelcomeScreen)
        listener.onToggled(true)
    }

    /**
     * Only VALID lets continue proceed; TOO_LOW picks its own message and the rest share one.
     */
    enum class AgeValidation {

        EMPTY,

        TOO_LOW,

        VALID,

        INVALID

    }

    companion object {

        fun newInstance(): AgeFragment = AgeFragment()

    }

}
