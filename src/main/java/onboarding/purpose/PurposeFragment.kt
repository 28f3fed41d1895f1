/*
 * Onboarding screen where the user picks one of four goals on cards. The chosen goal lives in a
 * Purpose form that the host activity's presenter holds, and getPurpose reads it each time.
 * PurposeMap ties each goal to its card and label and tracks whether the card is checked.
 * onViewCreated wires the presenter, then builds the items, then restores and binds the clicks.
 * The continue button stays enabled only while a goal other than NOTHING is set, and it writes the
 * form back and advances.
 */
package onboarding.purpose

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.FragmentPurposeBinding
import app.ext.setTextColorRes
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import autoclear.autoCleared
import app.onboarding.FrequencySelectedEvent
import app.onboarding.GoalScreen
import app.onboarding.OnboardingViewModel
import app.onboarding.ReminderToggleListener
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import viewbinding.fragmentViewBinding

class PurposeFragment : PresenterFragment<MvpView>(LayoutIds.fragment_purpose) {
    companion object {
        fun newInstance(): PurposeFragment {
            return PurposeFragment()
        }
    }

    /**
     * Assigned in onViewCreated; every handler below depends on it.
     */
    private lateinit var presenter: OnboardingViewModel
    private lateinit var listener: ReminderToggleListener

    private val binding by fragmentViewBinding(FragmentPurposeBinding::bind)

    /**
     * Built by createPurposeItems from the view binding. bindPurposeClicks reads it, so it must be
     * filled first.
     */
    private var purposes by autoCleared<List<PurposeMap>>()

    /**
     * isChecked mirrors the card's look and togglePurpose flips it. Equality covers all four
     * fields, but each goal appears once, so an item always equals only itself.
     */
    data class PurposeMap(val id: Purpose.Goal, val button: CardView, val text: TextView, var isChecked: Boolean = false)

    private fun deselectPurpose(item: PurposeMap) {
        item.button.setBackgroundResource(DrawableRes.bg_purpose_unselected)
        item.text.setTextColorRes(ColorRes.text_unselected)
    }

    private fun togglePurpose(item: PurposeMap) {
        item.isChecked = !item.isChecked

        if (item.isChecked) {
            selectPurpose(item)
        } else {
            deselectPurpose(item)
        }
    }

    private fun selectPurpose(item: PurposeMap) {
        item.button.setBackgroundResource(DrawableRes.bg_purpose_selected)
        item.text.setTextColorRes(ColorRes.text_selected)
    }

    private fun createPurposeItems() {
        purposes = listOf(
            PurposeMap(Purpose.Goal.WEIGHT_INCREASE, binding.btnGetStronger, binding.tvGetStronger),
            PurposeMap(Purpose.Goal.INCREASING_MUSCLE_MASS, binding.btnBuildMass, binding.tvBuildMass),
            PurposeMap(Purpose.Goal.WEIGHT_REDUCTION, binding.btnLoseWeight, binding.tvLoseWeight),
            PurposeMap(Purpose.Goal.WEIGHT_MAINTAINING, binding.btnGetFit, binding.tvGetFit)
        )
    }

    private fun onPurposeClicked(item: PurposeMap) {
        // Sends the card's position in the list. For example, the lose-weight card sends 2.
        presenter.sendEvent(FrequencySelectedEvent(purposes.indexOf(item)))
        val goal = getPurpose().goal

        // Example: the stored goal is WEIGHT_REDUCTION and the build-mass card is tapped.
        // Lose-weight is toggled off, the goal becomes INCREASING_MUSCLE_MASS, and build-mass is
        // toggled on. Tapping build-mass again sets NOTHING and unchecks it.
        if (goal != item.id) {
            // uncheck the previously chosen goal
            purposes.find { it.id == goal }?.let { togglePurpose(it) }

            getPurpose().goal = item.id
        } else {
            getPurpose().goal = Purpose.Goal.NOTHING
        }

        togglePurpose(item)
        updateContinueButton()
    }

    private fun setupContinueButton(): FragmentPurposeBinding {
        val binding = this.binding

        binding.btnNext.setOnClickListener {
            // The goal is checked again at click time, so a click with no goal does nothing.
            if (this.getPurpose().goal != Purpose.Goal.NOTHING) {
                val purpose = this.getPurpose()
                // The form is saved before onNext moves the flow on.
                presenter.updateForm(purpose)
                presenter.onNext()
            }
        }

        return binding
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first time the screen is shown.
        presenter.sendEvent(GoalScreen)
        listener.onToggled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be an OnboardingActivity that also implements
        // ReminderToggleListener, or these casts throw.
        presenter = (activity as OnboardingActivity).presenter
        listener = activity as ReminderToggleListener

        setupContinueButton()
        // createPurposeItems must run before bindPurposeClicks, which reads purposes.
        createPurposeItems()
        bindPurposeClicks()
    }

   fun bindPurposeClicks() {
       val purpose = this.getPurpose()
       // restore the check mark of the stored goal
       purposes.find { it.id == purpose.goal }?.let { togglePurpose(it) }

       // Each listener captures its own PurposeMap.
       purposes.forEach { purpose ->
           purpose.button.setOnClickListener { onPurposeClicked(purpose) }
       }

       updateContinueButton()
    }

    private fun updateContinueButton() {
        // For example, the button is disabled right after a second tap clears the goal.
        binding.btnNext.isEnabled = getPurpose().goal != Purpose.Goal.NOTHING
    }

    fun getPurpose(): Purpose {
        // Fetched from the presenter on every call. onPurposeClicked sets the goal directly on the
        // object this returns.
        return presenter.getForm(Purpose::class.java)
    }
}
