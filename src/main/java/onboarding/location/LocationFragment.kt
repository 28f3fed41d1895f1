/*
 * Onboarding screen where the user picks one or more training locations from three cards. Each tap
 * goes through toggleLocation, which restyles the card through updateLocationSelection and
 * applySelection, edits the location set in the presenter's form, and enables the action button
 * only while that set is non-empty. The presenter and listener come from the host activity in
 * onViewCreated, so the click handlers and restoreSelection depend on that method running first.
 * When the view is recreated, restoreSelection marks the cards for locations already saved in the
 * form.
 */
package onboarding.location

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ext.setTextColorRes
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.OnboardingViewModel
import app.onboarding.TrainingPlaceScreen
import app.onboarding.WeightKg
import pl.lanvovio.dietandtraining.base.viewbinding.FragmentViewBindingDelegate
import app.databinding.FragmentLocationBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Location
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import app.onboarding.ReminderToggleListener
import app.generated.ColorRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import viewbinding.fragmentViewBinding

class LocationFragment : PresenterFragment<MvpView>(LayoutIds.fragmentLocation) {

    /**
     * Builds the view binding from the fragment's view; the code reads it through the binding
     * property.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentLocationBinding> =
        fragmentViewBinding(FragmentLocationBinding::bind)

    /**
     * This order fixes the index sent in WeightKg events (HOME 0, GYM 1, HOME_GYM 2) and the order
     * in which restoreSelection walks the types.
     */
    private val locationOptions = listOf(
        Location.LocationType.HOME,
        Location.LocationType.GYM,
        Location.LocationType.HOME_GYM
    )
    /**
     * Both are assigned in onViewCreated; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: OnboardingViewModel
    private lateinit var listener: ReminderToggleListener

    companion object {
        fun newInstance(): LocationFragment {
            return LocationFragment()
        }
    }

    private fun setBackgroundState(view: View, selected: Boolean) {
        view.setBackgroundResource(if (selected) DrawableRes.backgroundSelected else DrawableRes.backgroundUnselected)
    }

    private fun setTitleColor(view: TextView, selected: Boolean) {
        view.setTextColorRes(if (selected) ColorRes.titleSelected else ColorRes.titleUnselected)
    }

    private fun setSubtitleColor(view: TextView, selected: Boolean) {
        view.setTextColorRes(if (selected) ColorRes.subtitleSelected else ColorRes.subtitleUnselected)
    }

    private fun setIconState(view: ImageView, selected: Boolean) {
        view.setImageResource(if (selected) DrawableRes.iconSelected else DrawableRes.iconUnselected)
    }

    /**
     * Maps each choice to the views of its card group; a null choice falls to the else branch and
     * changes nothing.
     */
    private fun updateLocationSelection(
        choice: LocationChoice?,
        selected: Boolean
    ) =
        when (choice) {
            LocationChoice.HOME -> applySelection(
                binding.cardSecondary,
                binding.rowThird,
                binding.iconSecond,
                binding.titleFourth,
                binding.subtitleFirst,
                selected
            )

            LocationChoice.GYM -> applySelection(
                binding.cardPrimary,
                binding.rowSecond,
                binding.iconFirst,
                binding.titleFirst,
                binding.titleSecond,
                selected
            )

            LocationChoice.HOME_GYM -> applySelection(
                binding.cardTertiary,
                binding.rowFourth,
                binding.iconThird,
                binding.subtitleSecond,
                binding.subtitleThird,
                selected
            )

            else -> Unit
        }

    /**
     * Each view is nullable, and a missing one is skipped. The card's isSelected set here is the
     * state toggleLocation reads right after this call.
     */
    private fun applySelection(
        card: CardView?,
        background: View?,
        icon: ImageView?,
        title: TextView?,
        subtitle: TextView?,
        selected: Boolean
    ) {
        card?.isSelected = selected
        background?.let { setBackgroundState(it, selected) }
        title?.let { setTitleColor(it, selected) }
        subtitle?.let { setSubtitleColor(it, selected) }
        icon?.let { setIconState(it, selected) }
    }

    private fun setupClickListeners() = binding.apply {
        cardSecondary.setOnClickListener { toggleLocation(it, LocationChoice.HOME, Location.LocationType.HOME) }
        cardPrimary.setOnClickListener { toggleLocation(it, LocationChoice.GYM, Location.LocationType.GYM) }
        cardTertiary.setOnClickListener {
            toggleLocation(
                it,
                LocationChoice.HOME_GYM,
                Location.LocationType.HOME_GYM
            )
        }
        // Ignores a tap when no location is chosen, then saves the form to the presenter before
        // moving to the next step.
        actionButton.setOnClickListener {
            if (location.locations.isEmpty()) return@setOnClickListener
            presenter.updateForm(location)
            presenter.onNext()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not an OnboardingActivity.
        presenter = (activity as OnboardingActivity).presenter
        // The host activity must also implement ReminderToggleListener.
        listener = activity as ReminderToggleListener
        setupClickListeners()
        // Restoring reads location through the presenter, so it must come after the presenter is
        // assigned.
        restoreSelection()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen each time it becomes visible and calls the listener with false.
        presenter.sendEvent(TrainingPlaceScreen)
        listener.onToggled(false)
    }

    private fun updateNextButton() {
        binding.actionButton.isEnabled = location.locations.isNotEmpty()
    }

    /**
     * Passing !view.isSelected flips the card, so the checks below see its new state. For example,
     * tapping an unselected GYM card selects it, adds GYM and sends WeightKg(1).
     */
    private fun toggleLocation(view: View, choice: LocationChoice?, type: Location.LocationType) {
        updateLocationSelection(choice, !view.isSelected)
        if (view.isSelected) {
            location.locations.add(type)
        } else {
            // Deselecting a card removes its type and sends no event.
            location.locations.remove(type)
        }
        if (view.isSelected) {
            presenter.sendEvent(WeightKg(locationOptions.indexOf(type)))
        }
        updateNextButton()
    }

    /**
     * Only marks cards as selected; cards whose type is absent from the form are left as they are.
     */
    fun restoreSelection() {
        locationOptions.forEach {
            if (location.locations.contains(it)) {
                when (it) {
                    Location.LocationType.HOME -> updateLocationSelection(LocationChoice.HOME, true)

                    Location.LocationType.GYM -> updateLocationSelection(LocationChoice.GYM, true)
                    Location.LocationType.HOME_GYM -> updateLocationSelection(LocationChoice.HOME_GYM, true)
                }
            }
        }
        updateNextButton()
    }

    /**
     * Resolved through bindingDelegate each time it is accessed.
     */
    private val binding: FragmentLocationBinding by bindingDelegate

    /**
     * Read from the presenter on every access rather than cached; toggleLocation changes the
     * locations of whatever form this call returns.
     */
    val location : Location
        get() = presenter.getForm(Location::class.java)

    /**
     * Keys for the three card groups, kept separate from Location.LocationType; the click handlers
     * pair each key with its type.
     */
    private enum class LocationChoice {
        HOME, GYM, HOME_GYM
    }
}
