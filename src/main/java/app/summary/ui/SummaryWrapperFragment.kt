/*
 * Hosts a child-fragment flow in summaryContainer: a loading screen first, then the summary screen
 * when onNextPressed arrives, then the trainers screen through a shared-element transition. It is
 * the listener for all three child screens and passes the summary step and back presses on to its
 * host, which onAttach requires to implement SummaryWrapperFragmentListener. Each forward step
 * goes on the child back stack, so onSummaryConfirmed steps back by one.
 */
package app.summary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.onboarding.ReminderToggleListener
import onboarding2.LoadingFragment
import onboarding3.SummaryTrainersFragment
import app.summary.SummaryFragment
import pl.lanvovio.dietandtraining.R

class SummaryWrapperFragment : Fragment(), LoadingFragment.Companion.LoadingFragmentListener, SummaryFragment.Companion.SummaryFragmentListener, SummaryTrainersFragment.Companion.SummaryTrainersFragmentListener {

    private lateinit var listener: SummaryWrapperFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.summary_wrapper_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lifts the whole wrapper to translation Z 11, so it draws above siblings with a lower
        // elevation.
        ViewCompat.setTranslationZ(view, 11F)
        // The flow begins with the loading screen in summaryContainer, and this is set only when
        // the container holds no restored child fragment.
        if (childFragmentManager.findFragmentById(R.id.summaryContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.summaryContainer, LoadingFragment.create()).commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any failed cast is rethrown as a ClassCastException naming the context, so a host
        // without the interface fails at attach time.
        listener = try {
            context as SummaryWrapperFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement SummaryWrapperFragmentListener!")
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes true to the host's onToggled on every resume, including returns from the
        // background.
        listener.onToggled(true)
    }

    /**
     * The back-stack entry lets Back return to the previous child. commitAllowingStateLoss lets
     * this run after state is saved, but then the step can be lost when state is restored.
     */
    override fun onNextPressed() {
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.screen_next_in, R.anim.screen_next_out, R.anim.screen_prev_in, R.anim.screen_prev_out)
            .addToBackStack(null)
            .replace(R.id.summaryContainer, SummaryFragment.create())
            .commitAllowingStateLoss()
    }

    override fun navigateWithTransition(
        sharedText: View,
        textTag: String,
        sharedImage: View,
        sharedImageTag: String
    ) {
        childFragmentManager.beginTransaction()
            .addSharedElement(sharedText, textTag)
            .addSharedElement(sharedImage, sharedImageTag)
            .setCustomAnimations(R.anim.letsgo_screen_next_in, R.anim.letsgo_screen_next_out, R.anim.screen_prev_in, R.anim.screen_prev_out)
            .addToBackStack(null)
            .replace(R.id.summaryContainer, SummaryTrainersFragment.newInstance())
            .commitAllowingStateLoss()

        // This runs right after commit, which only schedules the replace, so the host hears of the
        // step before the trainers screen is shown.
        listener.onSummaryNext()
    }

    override fun onSummaryConfirmed() {
        // Reverses the latest back-stack entry and restores the child that entry replaced.
        childFragmentManager.popBackStack()
    }

    override fun onBackPressed() {
        listener.onBackPressed()
    }

    companion object {

        fun newInstance(): SummaryWrapperFragment {
            return SummaryWrapperFragment()
        }

        interface SummaryWrapperFragmentListener : ReminderToggleListener {
            fun onSummaryNext()
            fun onBackPressed()
        }
    }
}
