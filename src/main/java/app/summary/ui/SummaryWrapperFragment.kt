package app.summary.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.x_2
import androidx.fragment.app.Fragment
import app.onboarding.ReminderToggleListener
import onboarding2.LoadingFragment
import onboarding3.SummaryTrainersFragment
import app.summary.SummaryFragment
import pl.lanvovio.dietandtraining.R

/**
 * Hosts the summary steps in one container and passes their outcomes on to the host's listener.
 */
class SummaryWrapperFragment : Fragment(), LoadingFragment.Companion.LoadingFragmentListener, SummaryFragment.Factory.SummaryListener, SummaryTrainersFragment.Companion.Listener {

    private lateinit var listener: SummaryWrapperFragmentListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.summary_wrapper_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        x_2.X0(view, 11F)
        // The flow begins with the loading screen in summaryContainer, and this is set again each
        // time the view is created.
        p7().l().b(R.id.summaryContainer, LoadingFragment.create()).j()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here at attach time, so the callbacks
        // below use listener without checks.
        listener = try {
            context as SummaryWrapperFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement SummaryWrapperFragmentListener!")
        }
    }

    override fun P8() {
        super.P8()
        // Reports the reminder toggle as on every time this runs, after the superclass call.
        listener.onToggled(true)
    }

    override fun onNextPressed() {
        p7().l()
            .setCustomAnimations(R.anim.screen_next_in, R.anim.screen_next_out, R.anim.screen_prev_in, R.anim.screen_prev_out)
            .h(null)
            .s(R.id.summaryContainer, SummaryFragment.newInstance())
            .k()
    }

    override fun navigateWithTransition(
        sharedText: View,
        textTag: String,
        sharedImage: View,
        sharedImageTag: String
    ) {
        p7().l()
            .addSharedElement(sharedText, textTag)
            .addSharedElement(sharedImage, sharedImageTag)
            .setCustomAnimations(R.anim.letsgo_screen_next_in, R.anim.letsgo_screen_next_out, R.anim.screen_prev_in, R.anim.screen_prev_out)
            .h(null)
            .s(R.id.summaryContainer, SummaryTrainersFragment.newInstance())
            .k()

        // The host hears about the step only after the trainers screen has been queued.
        listener.onSummaryNext()
    }

    override fun onSummaryConfirmed() {
        p7().T0()
    }

    override fun onBackPressed() {
        listener.onBackPressed()
    }

    companion object {

        fun newInstance(): SummaryWrapperFragment {
            return SummaryWrapperFragment()
        }

        /**
         * The host context must implement this, or onAttach throws ClassCastException.
         */
        interface SummaryWrapperFragmentListener : ReminderToggleListener {
            fun onSummaryNext()
            fun onBackPressed()
        }
    }
}
