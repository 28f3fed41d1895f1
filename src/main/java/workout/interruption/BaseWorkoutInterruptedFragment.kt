/*
 * Runs the lifecycle of the workout-interruption feedback screen. It injects the presenter on
 * attach and requires the host context to implement WorkoutInterruptedListener in onCreate. In
 * onViewCreated it attaches the presenter, lets the subclass bind its reason views, and hands the
 * presenter the program id, workout id and date read from the arguments. The presenter's delayed
 * job is cancelled when the view is destroyed. Subclasses supply the reason views and the reaction
 * to the keyboard opening.
 */
package workout.interruption

import android.content.Context
import android.os.Bundle
import android.view.View
import app.mvp.PresenterFragment
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import ui.animation.KeyboardVisibilityListener.KeyboardState

abstract class BaseWorkoutInterruptedFragment(
  contentLayoutId: Int
) : PresenterFragment<WorkoutInterruptedView>(contentLayoutId), WorkoutInterruptedView {

  @Inject
  lateinit var presenter: WorkoutInterruptedPresenter

  private var listener: WorkoutInterruptedListener? = null

  companion object {
    private const val extra_program_id = "extra_program_id"
    private const val extra_workout_id = "extra_workout_id"
    private const val extra_date = "extra_date"

    /**
     * Builds the concrete fragment and stores the ids and date under the same keys that
     * onViewCreated reads back; missing ints would read as 0.
     */
    fun newInstance(
      programId: Int,
      workoutId: Int,
      date: String
    ): WorkoutInterruptedFragment {
      val fragment = WorkoutInterruptedFragment()
      val bundle = Bundle()
      bundle.putInt(extra_program_id, programId)
      bundle.putInt(extra_workout_id, workoutId)
      bundle.putString(extra_date, date)
      fragment.arguments = bundle
      return fragment
    }

    interface WorkoutInterruptedListener {
      fun onInterruptionClosed()
    }
  }

  abstract fun onSheetOpened()
  abstract fun bindReasonViews()

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops the presenter's one-second opened-event job, so a view destroyed before it fires logs
    // nothing.
    presenter.cancelViewJob()
  }

  override fun onStart() {
    super.onStart()
    // Registered in onStart and removed in onStop, so keyboard changes are handled only while the
    // fragment is started; only OPENED triggers anything.
    addLayoutListener {
      when (it) {
        KeyboardState.OPENED -> onSheetOpened()
        else -> {}
      }
    }
  }

  override fun onStop() {
    super.onStop()
    removeLayoutListener()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    attachPresenter(presenter)
    // Runs before the subclass wires its click listeners, so the reason lookup exists before any
    // tap reaches the presenter.
    bindReasonViews()
    presenter.viewCreated(
        programId = requireArguments().getInt(extra_program_id),
        workoutId = requireArguments().getInt(extra_workout_id),
        date = requireArguments().getString(extra_date) ?: ""
    )
  }

  override fun onAttach(context: Context) {
    BaseApplication.applicationComponentOrNull(requireContext())?.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    attachListener()
  }

  override fun closeWorkout() {
    // With no listener this does nothing.
    listener?.onInterruptionClosed()
  }

  private fun attachListener() {
    try {
      listener = context as WorkoutInterruptedListener
    } catch (e: Exception) {
      // The original cast failure is replaced by a ClassCastException that names the offending
      // context.
      throw ClassCastException(context.toString() + " must implement WorkoutInterruptedListener")
    }
  }
}
