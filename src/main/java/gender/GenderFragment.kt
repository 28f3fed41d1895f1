/*
 * Shows the onboarding gender choice as two tappable areas, the header for male and the footer for
 * female, and writes the choice into the onboarding form held by the presenter. The presenter and
 * a ReminderToggleListener both come from the host activity in onViewCreated, so the fragment only
 * works inside an OnboardingActivity that also implements that listener. Each tap restyles both
 * areas, updates the action button and pushes the form to the presenter's gender subject. The
 * action button then logs the choice, stores the form and moves onboarding to the next step.
 */
package gender

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ext.setTextColorRes
import app.mvp.MvpView
import app.mvp.PresenterFragment
import pl.lanvovio.dietandtraining.R
import app.databinding.FragmentGenderBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import app.onboarding.GenderSelectedEvent
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import app.onboarding.OnboardingViewModel
import app.onboarding.SexScreen
import app.onboarding.ReminderToggleListener
import viewbinding.fragmentViewBinding

class GenderFragment : PresenterFragment<MvpView>(R.layout.fragment_gender) {
    private val binding by fragmentViewBinding(FragmentGenderBinding::bind)
    private lateinit var listener: ReminderToggleListener

    companion object {
        fun newInstance(): GenderFragment = GenderFragment()
    }

    private lateinit var presenter: OnboardingViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts throw ClassCastException if the host activity is of another type, and they
        // must run before setupClickListeners and refreshGender, which read presenter.
        presenter = (activity as OnboardingActivity).presenter
        listener =
            activity as ReminderToggleListener

        setupClickListeners()
        refreshGender()
    }

    /**
     * Re-applies the gender already stored in the form, so a recreated view shows the earlier
     * choice and the matching button state.
     */
    fun refreshGender() {
        selectGender(selectedGender.gender)
    }

    /**
     * Looked up from the presenter on every access rather than cached, so it always reflects the
     * form the presenter holds at that moment.
     */
    val selectedGender: Gender
        get() = presenter.getForm(Gender::class.java) as Gender

    override fun onResume() {
        super.onResume()
        presenter.sendEvent(SexScreen)
        // Runs on every resume, not only the first, so the reminder toggle is switched on each
        // time this screen comes back to the front.
        listener.onToggled(true)
    }

    private fun selectGender(type: Gender.GenderType) {
        // The type is written into the form before the branch, so NOTHING is stored too, even
        // though that case returns early and changes no styling.
        selectedGender.gender = type

        when (type) {
            Gender.GenderType.MALE -> {
                binding.headerLayout.setBackgroundResource(R.drawable.gender_screen_selected_gender_background)
                binding.footerLayout.setBackgroundResource(R.drawable.gender_screen_unselected_gender_background)
                binding.tvMan.setTextColorRes(R.color.white)
                binding.tvWoman.setTextColorRes(R.color.textBlack)
                binding.iconView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.poppy), PorterDuff.Mode.SRC_IN)
                binding.badgeView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textBlack), PorterDuff.Mode.SRC_IN)
            }

            Gender.GenderType.FEMALE -> {
                binding.headerLayout.setBackgroundResource(R.drawable.gender_screen_unselected_gender_background)
                binding.footerLayout.setBackgroundResource(R.drawable.gender_screen_selected_gender_background)
                binding.tvMan.setTextColorRes(R.color.textBlack)
                binding.tvWoman.setTextColorRes(R.color.white)
                binding.iconView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textBlack), PorterDuff.Mode.SRC_IN)
                binding.badgeView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.poppy), PorterDuff.Mode.SRC_IN)
            }

            else -> return
        }

        // Reached only after a MALE or FEMALE branch, so a tap on either area always ends with the
        // button enabled.
        updateNextButton()
    }

    private fun setupClickListeners(): FragmentGenderBinding {
        binding.footerLayout.setOnClickListener {
            selectGender(Gender.GenderType.FEMALE)
            // Sent after selectGender, so subscribers receive the form with the new type already
            // set.
            presenter.genderSubject.onNext(selectedGender)
        }
        binding.headerLayout.setOnClickListener {
            selectGender(Gender.GenderType.MALE)
            presenter.genderSubject.onNext(selectedGender)
        }
        binding.actionButton.setOnClickListener {

            // Guards against moving on before either area was tapped, because the button's state
            // is only changed by a MALE or FEMALE selection.
            if (selectedGender.gender == Gender.GenderType.NOTHING) {
                return@setOnClickListener
            }

            val form = selectedGender

            // The event carries true for FEMALE and false for MALE; the form is saved with
            // updateForm before onNext advances the flow.
            presenter.sendEvent(
                GenderSelectedEvent(form.gender == Gender.GenderType.FEMALE)
            )
            presenter.updateForm(form)
            presenter.onNext()

        }
        return binding
    }

    private fun updateNextButton() {
        // For example, a form still holding NOTHING gives false and disables the button, while
        // MALE gives true.
        binding.actionButton.isEnabled = selectedGender.gender != Gender.GenderType.NOTHING
    }

}
