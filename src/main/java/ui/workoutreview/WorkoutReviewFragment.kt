/*
 * Base fragment for the workout review flow. It gets an injected presenter, reads the program,
 * workout and date arguments, and passes them to the presenter once the view exists. Subclasses
 * supply the views, listeners and reaction to the keyboard. The host context must implement
 * WorkoutReviewListener so it can receive dismiss requests.
 */
package ui.workoutreview

import android.content.Context
import android.os.Bundle
import android.view.View
import ui.animation.KeyboardVisibilityListener
import app.mvp.PresenterFragment
import pl.lanvovio.dietandtraining.BaseApplication
import javax.inject.Inject

abstract class WorkoutReviewFragment(layoutId: Int) : PresenterFragment<WorkoutReviewView>(layoutId), WorkoutReviewView {

    @Inject
    internal lateinit var presenter: WorkoutReviewPresenter

    private var listener: WorkoutReviewListener? = null

    companion object {
        private const val EXTRA_PROGRAM_ID: String = "extra_program_id"
        private const val EXTRA_WORKOUT_ID: String = "extra_workout_id"
        private const val EXTRA_DATE: String = "extra_date"

        /**
         * Always builds a WorkoutReviewFragment2; a null programId writes no key, and
         * onViewCreated reads that back as null.
         */
        fun newInstance(programId: Int?, workoutId: Int, date: String?): WorkoutReviewFragment = WorkoutReviewFragment2().apply {
            arguments = Bundle().apply {
                programId?.let { putInt(EXTRA_PROGRAM_ID, it) }
                putInt(EXTRA_WORKOUT_ID, workoutId)
                putString(EXTRA_DATE, date)
            }
        }

        interface WorkoutReviewListener {

            fun onDismissRequested()
        }
    }

    abstract fun setupViews3()
    abstract fun setupListeners()


    override fun onAttach(context: Context) {
        // Injection happens here, so presenter is set before onViewCreated attaches it.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListener()
    }

    /**
     * Fails with a ClassCastException that names the context when the host does not implement
     * WorkoutReviewListener.
     */
    private fun bindListener() {
        try {
            listener = context as WorkoutReviewListener
        } catch (e: Exception) {
            throw ClassCastException("$context must implement WorkoutReviewListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachPresenter(presenter)
        setupViews3()
        setupListeners()

        // A missing program id defaults to -1 and becomes null, so a stored id of -1 is also read
        // as null.
        val programId = requireArguments().getInt(EXTRA_PROGRAM_ID, -1)
                .takeIf { it != -1 }
        // workoutId falls back to -1 when the argument is absent.
        val workoutId = requireArguments().getInt(EXTRA_WORKOUT_ID, -1)
        val date = requireArguments().getString(EXTRA_DATE)

        presenter.viewCreated(programId, workoutId, date)
    }

    override fun onResume() {
        super.onResume()
        addLayoutListener {
            // Only the OPENED state triggers onOpened; all other keyboard states are ignored.
            if (it != KeyboardVisibilityListener.KeyboardState.OPENED) {
                return@addLayoutListener
            }

            onOpened()
        }
    }

    abstract fun onOpened()

    override fun onPause() {
        super.onPause()
        removeLayoutListener()
    }

    override fun onDismiss() {
        // Forwards to the host; nothing happens if onCreate has not yet bound the listener.
        listener?.onDismissRequested()
    }
}
