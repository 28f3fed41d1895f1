/*
 * Runs the onboarding loading screen: once the loading animation finishes, it fades this fragment
 * out and asks the parent fragment to navigate with shared elements. The calls must come in order.
 * onCreate binds the parent as listener, onViewCreated takes the presenter from the activity and
 * registers the animation callbacks, and onResume sends the WaitingScreen event. At animation end,
 * lavAnimation is swapped for ivIcon, and tvLoadingHeader and ivIcon are handed to the listener
 * with their transition names.
 */
package onboarding2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.databinding.FragmentOnboardingLoadingBinding
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.onboarding.OnboardingViewModel
import app.onboarding.WaitingScreen
import com.daimajia.easing.Glider
import com.daimajia.easing.Skill
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import viewbinding.fragmentViewBinding
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/**
 * Loading Screen
 */
class LoadingFragment : Fragment(LayoutIds.fragmentOnboardingLoading) {

    companion object Companion {
        fun create(): LoadingFragment {
            return LoadingFragment()
        }

        /**
         * Implemented by the parent fragment, which gets the header and icon views with their
         * transition names so it can run a shared-element navigation once loading ends.
         */
        interface LoadingFragmentListener {
            fun navigateWithTransition(
                sharedView: View, sharedName: String,
                iconView: View, iconName: String
            )
        }
    }

    /**
     * Taken from the hosting OnboardingActivity in onViewCreated, which runs before onResume sends
     * its event.
     */
    private lateinit var presenter: OnboardingViewModel
    private val binding by fragmentViewBinding(FragmentOnboardingLoadingBinding::bind)

    private lateinit var listener: LoadingFragmentListener

    private fun setupLoadingAnimation() = binding.apply {
        lavAnimation.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Builds a 0-to-1 animator over 4500 ms, has Glider apply a cubic ease-in-out
                    // curve to it, and starts it as the loading animation begins.
                    val glideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 4500
                    }
                    val glideAnimatorSet = AnimatorSet().apply {
                        playTogether(
                            Glider.glide(Skill.CubicEaseInOut, 4500f, glideAnimator)
                        )
                    }
                    glideAnimatorSet.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The fade exit transition is set before the listener navigates, so it is in
                    // place when this fragment is replaced; its duration is then set to 500 ms.
                    setExitTransition(TransitionInflater.from(requireActivity()).inflateTransition(android.R.transition.fade))

                    (exitTransition as? Transition)?.setDuration(500L)

                    // Makes the static icon visible before it is handed over as a shared element.
                    lavAnimation.hide()
                    ivIcon.show()

                    // Both views need transition names set, since the !! operators throw
                    // NullPointerException otherwise.
                    listener.navigateWithTransition(
                        tvLoadingHeader,
                        ViewCompat.getTransitionName(tvLoadingHeader)!!,
                        ivIcon,
                        ViewCompat.getTransitionName(ivIcon)!!
                    )
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    override fun onResume() {
        super.onResume()
        presenter.sendEvent(WaitingScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the hosting activity is not an OnboardingActivity.
        presenter = (activity as OnboardingActivity).presenter
        setupLoadingAnimation()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Any failure of the cast is rethrown as ClassCastException naming the parentFragment result. If
        // this never ran, listener is unset and the animation end throws.
        try {
            listener = parentFragment as LoadingFragmentListener
        } catch (classCastException: Exception) {
            throw ClassCastException(
                "${parentFragment} " +
                        "must implement LoadingFragmentListener!"
            )
        }
    }
}
