/*
 * Shows the onboarding summary. It reads the chosen goal, body parts and locations from the
 * onboarding presenter's forms and writes them as localized text. onCreate takes the listener from
 * the parent fragment, and onViewCreated takes the presenter from the hosting activity, so both
 * are set before any click or back press. Confirm and the system back button both report
 * onSummaryConfirmed to the parent. Edit only calls the presenter's onNext.
 */
package app.summary

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.databinding.FragmentOnboardingSummaryBinding
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.OnboardingViewModel
import app.onboarding.TutorialSummaryScreen
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea.BodyPart
import pl.lanvovio.dietandtraining.ui.onboarding.Location
import pl.lanvovio.dietandtraining.ui.onboarding.Location.LocationType
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose.Goal
import viewbinding.fragmentViewBinding

class SummaryFragment : PresenterFragment<MvpView>(LayoutIds.fragment_summary) {

    companion object {
        fun create(): SummaryFragment = SummaryFragment()

        /**
         * The parent fragment must implement this contract, and onCreate checks it.
         */
        interface SummaryFragmentListener {
            fun onSummaryConfirmed()
        }
    }

    private lateinit var listener: SummaryFragmentListener
    private val binding by fragmentViewBinding(FragmentOnboardingSummaryBinding::bind)
    private lateinit var presenter: OnboardingViewModel
    /**
     * Created enabled and registered in onResume, so back press acts as a confirmation instead of
     * the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            listener.onSummaryConfirmed()
        }
    }

    private fun showLocations() {
        // Each chosen location adds its title followed by a comma and a space. The trailing
        // separator is cut off afterwards.
        var arStr = ""
        presenter.getForm(Location::class.java).locations.forEach { location ->
            arStr += when (location) {
                LocationType.HOME -> "${getString(ResourceIds.location_item_home_title)}, "
                LocationType.GYM -> "${getString(ResourceIds.location_item_gym_title)}, "
                LocationType.HOME_GYM -> "${getString(ResourceIds.location_item_home_gym_title)}, "
            }
        }

        // For HOME then GYM the text "home, gym, " becomes "home, gym". With no locations there is
        // no comma, so the text stays empty.
        arStr = arStr.substringBeforeLast(",")

        binding.locationsText.text = arStr
    }

    private fun showGoal() {
        val selectedGoal = presenter.getForm(Purpose::class.java).goal

        // The when covers every Goal value, so adding a new goal will not compile until it is
        // mapped here.
        binding.goalText.text = when (selectedGoal) {
            Goal.WEIGHT_INCREASE -> getString(ResourceIds.intro_goal_weight_gain_item_title)
            Goal.INCREASING_MUSCLE_MASS -> getString(ResourceIds.intro_goal_muscle_gain_item_title)
            Goal.WEIGHT_REDUCTION -> getString(ResourceIds.intro_goal_weight_loss_item_title)
            Goal.WEIGHT_MAINTAINING -> getString(ResourceIds.intro_goal_weight_stable_item_title)
            // NOTHING leaves the goal text empty.
            Goal.NOTHING -> ""
        }
    }

    private fun showBodyParts() {
        var arStr = ""
        presenter.getForm(BodyArea::class.java).parts.forEach { bodyPart ->
            arStr += when (bodyPart) {
                BodyPart.BACK_ARMS -> "${getString(ResourceIds.body_part_item_back_arms_title)}, "
                BodyPart.CHEST -> "${getString(ResourceIds.body_part_item_chest_title)}, "
                BodyPart.BELLY -> "${getString(ResourceIds.body_part_item_abs_title)}, "
                BodyPart.LEGS -> "${getString(ResourceIds.body_part_item_legs_title)}, "
            }
        }

        // Trims the trailing separator in the same way as showLocations.
        arStr = arStr.substringBeforeLast(",")

        binding.bodyPartsText.text = arStr
    }

    private fun setupClickListeners() {
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        binding.editButton.setOnClickListener { onEditClicked(it) }
    }

    override fun onResume() {
        super.onResume()

        // Removing first stops the callback from being registered twice when the fragment resumes
        // again. Passing this fragment as owner makes the callback active only while the fragment
        // is started.
        backPressedCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            backPressedCallback,
        )

        // Sends the summary-screen event on every resume, not just on the first display.
        presenter.sendEvent(TutorialSummaryScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be an OnboardingActivity, or this cast throws.
        presenter = (activity as OnboardingActivity).presenter

        setupClickListeners()
        // The show methods read the presenter, so they run only after it is assigned.
        showGoal()
        showBodyParts()
        showLocations()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // onCreate runs before onViewCreated and onResume, so the listener is ready for the click
        // handlers and the back callback.
        try {
            // Whatever parentFragment returns must implement SummaryFragmentListener; any failure here is
            // rethrown as a ClassCastException naming it.
            listener = this.parentFragment as SummaryFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("${this.parentFragment} must implement SummaryFragmentListener!")
        }
    }

    private fun onConfirmClicked(view: View) {
        listener.onSummaryConfirmed()
    }

    private fun onEditClicked(view: View) {
        // Edit does not notify the parent; it only calls onNext on the presenter.
        presenter.onNext()
    }
}
