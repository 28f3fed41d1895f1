/*
 * Shows an onboarding screen with a looping carousel of four trainers and back and next buttons.
 * Clicks on those buttons are passed to the parent fragment. When the view is created, it takes
 * the onboarding view model from the host activity and resolves the parent fragment as the
 * listener. It then sets the enter and exit transitions and builds the pager. Each resume reports
 * the trainers screen event to the view model.
 */
package onboarding3

import android.os.Bundle
import android.view.View
import androidx.transition.TransitionInflater
import app.databinding.FragmentOnboardingSummaryTrainersBinding
import app.generated.DimenRes
import app.generated.DrawableRes
import app.generated.LayoutIds
import app.generated.MiscResourceIds
import app.generated.ResourceIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.onboarding.OnboardingViewModel
import app.onboarding.TrainersScreen
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import viewbinding.fragmentViewBinding

class SummaryTrainersFragment : PresenterFragment<MvpView>(LayoutIds.onboarding_summary_trainers) {

    companion object {

        fun newInstance() = SummaryTrainersFragment()

        /**
         * Must be implemented by the parent fragment; attachListener checks this when the view is
         * created.
         */
        interface SummaryTrainersFragmentListener {

            fun onBackPressed()

            fun onNextPressed()

        }

    }

    private val binding by fragmentViewBinding(FragmentOnboardingSummaryTrainersBinding::bind)

    private lateinit var presenter: OnboardingViewModel

    private lateinit var listener: SummaryTrainersFragmentListener

    /**
     * The list order is the carousel order; the adapter cycles through it by position modulo its
     * size.
     */
    private val trainers = listOf(
        TrainerDetails(
            nameRes = ResourceIds.summary_trainers_first_name,
            descriptionRes = ResourceIds.summary_trainers_first_description,
            imageRes = DrawableRes.trainer_image_one
        ),
        TrainerDetails(
            nameRes = ResourceIds.summary_trainers_second_name,
            descriptionRes = ResourceIds.summary_trainers_second_description,
            imageRes = DrawableRes.trainer_image_two
        ),
        TrainerDetails(
            nameRes = ResourceIds.summary_trainers_third_name,
            descriptionRes = ResourceIds.summary_trainers_third_description,
            imageRes = DrawableRes.trainer_image_three
        ),
        TrainerDetails(
            nameRes = ResourceIds.summary_trainers_fourth_name,
            descriptionRes = ResourceIds.summary_trainers_fourth_description,
            imageRes = DrawableRes.trainer_image_four
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the host activity to be OnboardingActivity; any other host makes this cast
        // throw.
        presenter = (activity as OnboardingActivity).presenter

        attachListener()
        setupTransitions()
        setupPager()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen reports the event again.
        presenter.sendEvent(TrainersScreen)
    }

    private fun attachListener() {
        try {
            // Any cast failure, including a null parent fragment, is rethrown as a
            // ClassCastException that names the parent.
            listener = parentFragment as SummaryTrainersFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement SummaryTrainersFragmentListener!")
        }
    }

    private fun setupPager() = binding.apply {
        pager.apply {
            // Turning off clipping lets neighbouring pages show in the padding and be drawn scaled
            // and shifted by PageTransformer.
            clipToPadding = false
            clipChildren = false
            pageMargin = resources.getDimensionPixelOffset(DimenRes.onboarding_page_margin)
            // Keeps three pages on each side alive, so the transformer can shape neighbouring
            // pages before they scroll into view.
            offscreenPageLimit = 3

            // Passing false keeps the normal drawing order of the child pages instead of reversing
            // it.
            setPageTransformer(false, PageTransformer())
        }

        backButton.setOnClickListener { listener.onBackPressed() }
        nextButton.setOnClickListener { listener.onNextPressed() }

        // Start in the middle so the endless pager can be swiped both ways
        pager.apply {
            adapter = TrainerPagerAdapter(trainers)
            // Int.MAX_VALUE / 2 is 1073741823, which modulo 4 is 3, so the fourth trainer is shown
            // first.
            setCurrentItem(Int.MAX_VALUE / 2, false)
        }
    }

    private fun setupTransitions() {
        // Each transition is set to 500 ms; the duration is applied only when inflation returns a
        // non-null transition.
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(MiscResourceIds.change_image_transform)
                ?.apply { duration = 500 }

        exitTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)
            ?.apply { duration = 500 }
    }

}
