/*
 * Lets the user pick one of three training frequency options and keeps that choice in a form
 * object read from the onboarding presenter. On view creation it takes the presenter and the
 * toggle listener from the host activity. It then restores the saved choice by toggling its
 * matching option, wires the option clicks and sets whether Next is enabled. Each click rewrites
 * the form's frequency, flips the option styling and rechecks Next. Next writes the form back and
 * advances, and tearing down the view sends a screen event and reports the toggle as off.
 */
package app.onboarding.frequency

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.databinding.FragmentTargetFrequencyBinding
import app.ext.setTextColorRes
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.HeightCm
import app.onboarding.OnboardingViewModel
import app.onboarding.TrainingFrequencyScreen
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import app.onboarding.ReminderToggleListener
import pl.lanvovio.dietandtraining.ui.onboarding.TargetFrequency
import pl.lanvovio.dietandtraining.ui.onboarding.TargetFrequency.Frequency
import viewbinding.fragmentViewBinding

/**
 * Hosts this fragment only in an activity that is an OnboardingActivity and a
 * ReminderToggleListener, since onViewCreated casts to both.
 */
class TargetFrequencyFragment : PresenterFragment<MvpView>(LayoutIds.FRAGMENT_TARGET_FREQUENCY) {

    companion object Factory {
        fun newInstance() = TargetFrequencyFragment()
    }

    private val binding: FragmentTargetFrequencyBinding by fragmentViewBinding(
        FragmentTargetFrequencyBinding::bind
    )

    /**
     * Built from the binding's views the first time it is read, so it must not be read before the
     * view exists; initOptions, called from onViewCreated, is its first use. List order fixes the
     * indexes 0, 1 and 2 that onOptionClicked sends.
     */
    private val activityLevels by autoCleared {
        listOf(
            ActivityMap(
                id = TargetFrequency.Frequency.BEGINER,
                button = binding.btnRarely,
                text = binding.tvRarely
            ),
            ActivityMap(
                id = TargetFrequency.Frequency.INTERMEDIATE,
                button = binding.btnOften,
                text = binding.tvOften
            ),
            ActivityMap(
                id = TargetFrequency.Frequency.ADVANCED,
                button = binding.btnEveryDay,
                text = binding.tvEveryDay
            )
        )
    }

    /**
     * Queried from the presenter on every read rather than cached, so this needs presenter to be
     * assigned first.
     */
    val targetFrequency: TargetFrequency
        get() = presenter.getForm(TargetFrequency::class.java)

    private lateinit var presenter: OnboardingViewModel

    private lateinit var listener: ReminderToggleListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both assignments must come before initOptions, which reads targetFrequency through
        // presenter.
        presenter = (activity as OnboardingActivity).presenter
        listener = activity as ReminderToggleListener
        setupListeners()
        initOptions()
    }

    private fun setupListeners() = with(binding) {
        btnNext.setOnClickListener { onConfirmClicked() }
    }

    /**
     * A saved frequency that matches an option flips that option to checked and styles it as
     * selected; NOTHING matches none, so all options stay off and Next stays disabled.
     */
    fun initOptions() {
        val frequency = targetFrequency
        activityLevels.find { item -> item.id == frequency.frequency }
            ?.let { option -> toggleOption(option) }

        activityLevels.forEach { option ->
            option.button.setOnClickListener {
                onOptionClicked(option)
            }
        }
        updateConfirmButton()
    }

    // Only one option can be checked; clicking the checked one again clears the choice.
    private fun onOptionClicked(option: ActivityMap) {
        // Example: saved INTERMEDIATE, tap ADVANCED: INTERMEDIATE is toggled off, the form becomes
        // ADVANCED, an event with index 2 goes out and ADVANCED is toggled on. Tapping ADVANCED
        // again sets NOTHING and toggles it off.
        val selectedOption = targetFrequency.frequency
        if (selectedOption != option.id) {
            activityLevels.find { item -> item.id == selectedOption }?.let(::toggleOption)
            targetFrequency.frequency = option.id
            // The event carries the option's position in activityLevels, not its Frequency value.
            presenter.sendEvent(HeightCm(activityLevels.indexOf(option)))
        } else {
            targetFrequency.frequency = Frequency.NOTHING
        }
        // Runs in both branches: it turns the new option on, or turns the re-tapped option off.
        toggleOption(option)
        updateConfirmButton()
    }

    private fun updateConfirmButton() = with(binding) {
        btnNext.isEnabled = targetFrequency.frequency != Frequency.NOTHING
    }

    private fun toggleOption(option: ActivityMap) {
        // Flips rather than sets, so callers must toggle an option only when its checked state
        // really has to change, or styling and form drift apart.
        option.isChecked = !option.isChecked
        if (option.isChecked) {
            selectOption(option)
        } else {
            deselectOption(option)
        }
    }

    private fun selectOption(option: ActivityMap) {
        option.text.setBackgroundResource(DrawableRes.OPTION_ON)
        option.text.setTextColorRes(ColorRes.TEXT_ON)
    }

    private fun deselectOption(option: ActivityMap) {
        option.text.setBackgroundResource(DrawableRes.OPTION_OFF)
        option.text.setTextColorRes(ColorRes.TEXT_OFF)
    }

    private fun onConfirmClicked() {
        // Ignores a confirm while no option is chosen.
        if (targetFrequency.frequency == Frequency.NOTHING) return

        // The form is written back before onNext so the next step sees the chosen frequency.
        presenter.updateForm(targetFrequency)
        presenter.onNext()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.sendEvent(TrainingFrequencyScreen)
        listener.onToggled(false)
    }

    /**
     * Pairs a Frequency with its card and label; isChecked is the only per-option state and starts
     * false for every entry.
     */
    data class ActivityMap(
        val id: Frequency,
        val button: CardView,
        val text: TextView,
        var isChecked: Boolean = false
    )
}
