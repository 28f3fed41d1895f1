/*
 * Onboarding step where the user picks a training frequency from three cards. The chosen value
 * lives in the Frequency form held by the host activity's OnboardingViewModel, not in the
 * fragment. Each card's visual state is tracked separately in its ActivityMap. Clicking a card
 * updates the form, restyles the affected cards and enables Continue only while a choice is set.
 * Continue saves the form and advances. Leaving the view sends AgeScreen and reports the reminder
 * toggle as off.
 */
package app.frequency

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.R
import autoclear.autoCleared
import app.databinding.FragmentFrequencyBinding
import app.ext.setTextColorRes
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.AgeScreen
import app.onboarding.OnboardingViewModel
import app.onboarding.SelectionByIndexEvent
import app.onboarding.ReminderToggleListener
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import viewbinding.fragmentViewBinding

class FrequencyFragment : PresenterFragment<MvpView>(R.layout.fragment_frequency) {
    private val binding by fragmentViewBinding(FragmentFrequencyBinding::bind)
    private lateinit var presenter: OnboardingViewModel
    /**
     * List order LITTLE, OCCASIONALLY, OFTEN fixes the index 0–2 that onCardClicked sends in
     * SelectionByIndexEvent.
     */
    private val activityLevels by autoCleared {
        listOf(
            ActivityMap(
                Frequency.FrequencyChoice.LITTLE,
                binding.btnBeginer,
                binding.tvBeginer,
                binding.tvBeginerDescription,
                binding.llBeginer
            ),
            ActivityMap(
                Frequency.FrequencyChoice.OCCASIONALLY,
                binding.btnIntermediate,
                binding.tvIntermediate,
                binding.tvIntermediateDescription,
                binding.llIntermediate
            ),
            ActivityMap(
                Frequency.FrequencyChoice.OFTEN,
                binding.btnAdvanced,
                binding.tvAdvanced,
                binding.tvAdvancedDescription,
                binding.llAdvanced
            )
        )
    }
    /**
     * Fetched from the presenter on each access, so it cannot be read before onViewCreated assigns
     * presenter; choose is also written through this getter.
     */
    val selectedFrequency: Frequency
        get() = presenter.getForm(Frequency::class.java)
    private lateinit var listener: ReminderToggleListener
    /**
     * Runs whenever the view is torn down, so the AgeScreen event and the toggle-off report happen
     * even if Continue was never pressed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.sendEvent(AgeScreen)
        listener.onToggled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before restoreSelection, which reads selectedFrequency through this presenter.
        // The host activity has to be an OnboardingActivity and a ReminderToggleListener, or
        // these casts throw.
        presenter = (activity as OnboardingActivity).presenter
        listener = (activity as ReminderToggleListener)

        bindClickListeners()
        restoreSelection()
    }

    fun restoreSelection() {
        val frequency = selectedFrequency
        // Cards start with isChecked false, so one toggle selects the stored card; NOTHING matches
        // no card, which leaves all three unselected.
        activityLevels.find { it.id == frequency.choose }?.also(::toggleCard)
        activityLevels.forEach { purpose -> purpose.button.setOnClickListener { onCardClicked(purpose) } }
        updateContinueButton()
    }

    private fun bindClickListeners(): FragmentFrequencyBinding {
        return binding.apply {
            button.setOnClickListener {
                // Guard alongside the disabled button, so an empty choice is never saved or
                // advanced.
                if (selectedFrequency.choose == Frequency.FrequencyChoice.NOTHING) {
                    return@setOnClickListener
                }
                presenter.updateForm(selectedFrequency)
                presenter.onNext()
            }
        }
    }

    private fun onCardClicked(card: FrequencyFragment.ActivityMap) {
        val choose = selectedFrequency.choose
        // Example: with LITTLE chosen, clicking LITTLE sets NOTHING and the toggle below deselects
        // it. Clicking OFTEN instead first toggles LITTLE off, sets OFTEN, then toggles OFTEN on.
        // If the previous choice was NOTHING, find returns null and no card is unselected.
        when (choose) {
            card.id -> {
                selectedFrequency.choose = Frequency.FrequencyChoice.NOTHING
            }
            else -> {
                // Deselect the previously chosen card before switching
                activityLevels.find { it.id == choose }?.also(::toggleCard)
                selectedFrequency.choose = card.id
            }
        }

        toggleCard(card)
        updateContinueButton()
        presenter.sendEvent(SelectionByIndexEvent(activityLevels.indexOf(card)))
    }

    private fun updateContinueButton() {
        // Enabled exactly when some choice other than NOTHING is stored.
        return binding.button.setEnabled(selectedFrequency.choose != Frequency.FrequencyChoice.NOTHING)
    }

    private fun toggleCard(card: FrequencyFragment.ActivityMap) {
        // Flips the flag without consulting the form, so callers must toggle once per change to
        // keep isChecked matching the chosen frequency.
        card.isChecked = !card.isChecked
        when {
            card.isChecked -> selectCard(card)
            else -> deselectCard(card)
        }
    }

    private fun deselectCard(card: FrequencyFragment.ActivityMap) {
        card.layout.setBackgroundResource(R.drawable.card_unselected)
        card.text.setTextColorRes(R.color.textDeselected)
        card.description.setTextColorRes(R.color.descriptionDeselected)
    }

    private fun selectCard(card: FrequencyFragment.ActivityMap) {
        card.layout.setBackgroundResource(R.drawable.card_selected)
        card.text.setTextColorRes(R.color.textSelected)
        card.description.setTextColorRes(R.color.descriptionSelected)
    }

    companion object Factory {
        fun newInstance() = FrequencyFragment()
    }

    /**
     * Only isChecked is mutable; it mirrors the card's selected styling and starts false for every
     * card.
     */
    data class ActivityMap(
        val id: Frequency.FrequencyChoice,
        val button: CardView,
        val text: TextView,
        val description: TextView,
        val layout: LinearLayout,
        var isChecked: Boolean = false
    )
}
