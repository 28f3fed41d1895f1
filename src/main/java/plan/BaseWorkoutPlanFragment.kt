package plan

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.a_2
import androidx.lifecycle.r_2
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.show
import app.mvp.PresenterFragment
import app.training3.BaseWorkoutFragment
import app.training3.WorkoutDetailFragment
import e.c_2
import fitness.FitnessCategory
import javax.inject.Inject
import n4.f_2
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.FragmentWorkoutPlanBinding
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import viewbinding.viewBinding
import y3.i0_2
import y3.l_2

/**
 * Subclasses build their views in initViews, the presenter drives loading, and navigation goes
 * through the listener.
 */
abstract class BaseWorkoutPlanFragment : PresenterFragment<WorkoutPlanView2>(R.layout.fragment_workout_plan),
        WorkoutPlanView2, WorkoutDetailFragment.Factory.Callbacks {

    protected val planBinding by viewBinding(FragmentWorkoutPlanBinding::bind)

    protected lateinit var listener: WorkoutPlanFragmentListener

    /**
     * Launchers are registered as fields because AndroidX rejects registration once the fragment
     * has been created.
     */
    private val syncLauncher = registerForActivityResult(
        c_2(),
        this::onSyncResult
    )

    private val trainingLauncher = registerForActivityResult(
        c_2(),
        this::onTrainingResult
    )

    override var progressDialog: f_2? = null

    @Inject
    lateinit var workoutPlanPresenter: WorkoutPlanPresenter

    protected abstract fun initViews()

    override fun B8() {
        workoutPlanPresenter.clearDates()
        super.B8()
    }

    override fun clearLoading() {
        i0_2.b(planBinding.contentLayout, l_2(2))
        planBinding.noNetworkLayout.root.hide()
    }

    override fun clearError() {
        i0_2.b(planBinding.contentLayout, l_2(1))
        planBinding.noNetworkLayout.root.show()
    }

    override fun hideLoading() {
        // noop
    }

    override fun openSynchronization() {
        syncLauncher.launch(
            SynchronizationActivity.createIntent(requireContext(),
                FitnessCategory.TRAININGS)
        )
    }

    override fun K8() {
        workoutPlanPresenter.onDetach()

        super.K8()
    }

    override fun P8() {
        super.P8()

        workoutPlanPresenter.resumed(r_2.a(this))
    }

    override fun onReady() {
        // noop
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        planBinding.noNetworkLayout.retryButton.setOnClickListener(this::onPlanClick)

        initViews()

        // initViews runs before the presenter attaches, so the presenter's first calls find the
        // views ready.
        attachPresenter(workoutPlanPresenter)

        // The date from the arguments is passed on only after the presenter is attached.
        selectDateFromArguments()

        workoutPlanPresenter.onStop()
    }

    override fun showErrorDialog() {
        q7()?.let {
            f_2.d_2(it)
                    .r(R.string.workout_plan_error_title)
                    .e(R.string.workout_plan_error_message)
                    .n(R.string.workout_plan_error_button)
                    .q()
        }
    }

    override fun refreshPlan() {
        p7().e0(R.id.workoutContainer)?.let {
            if (it is BaseWorkoutFragment) {
                it.restartWorkout()
            }
        }
    }

    override fun selectDate(date: String) {
        // An existing WorkoutDetailFragment only receives the new date. Otherwise a new
        // BaseWorkoutFragment for that date goes into workoutContainer.
        val detailFragment: BaseWorkoutFragment? = p7().r0()
                .firstOrNull { it is WorkoutDetailFragment } as? WorkoutDetailFragment

        if (detailFragment != null) {
            detailFragment.onDateSelected(date)
        } else {
            p7().l().s(R.id.workoutContainer,
                    BaseWorkoutFragment.newInstance(date)).k()
        }
    }

    override fun showDate(date: String) {
        // Always sends false for localData, whatever extra-local-data holds.
        listener.selectDate(date, false)
    }

    override fun onBack() {
        listener.navigateBack()
    }

    override fun showProgram(program: TrainingProgramMetadata) {
        listener.onProgramOpened(program)
    }

    override fun onWorkoutRequested() {
        workoutPlanPresenter.syncSelectedDate()
    }

    override fun getToolbarTitle(): Int {
        return R.string.workout_plan_title
    }

    override fun getHostActivity(): Activity {
        return super.requireActivity()
    }

    override fun u8(savedInstanceState: Bundle?) {
        super.u8(savedInstanceState)

        // If no component comes back, workoutPlanPresenter stays unset and the first access to it
        // throws UninitializedPropertyAccessException.
        BaseApplication.getComponentFrom(requireContext())?.inject(
            this
        )

        L9(true)

        attachListener()
    }

    private fun attachListener() {
        // Fails early with ClassCastException when F7() does not implement
        // WorkoutPlanFragmentListener.
        listener = try {
            F7() as WorkoutPlanFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("${F7()} must implement WorkoutPlanFragmentListener")
        }
    }

    private fun onTrainingResult(result: a_2) {
        // RESULT_OK navigates back and code 2 disposes the pending request.
        when (result.b()) {
            Activity.RESULT_OK -> {
                listener.navigateBack()
            }

            2 -> {
                workoutPlanPresenter.disposeRequest()
            }
        }

        // Runs for every result code, cancellation included.
        listener.openTrainingTab()
    }

    private fun onSyncResult(result: a_2) {
        // RESULT_OK refreshes the plan and RESULT_FIRST_USER is handled as no dates. Other codes
        // do nothing.
        when (result.b()) {
            Activity.RESULT_OK -> {
                workoutPlanPresenter.refreshWorkoutPlan()
            }

            Activity.RESULT_FIRST_USER -> {
                workoutPlanPresenter.onNoDates()
            }
        }
    }

    private fun onPlanClick(view: View) {
        workoutPlanPresenter.reloadPlan()
    }

    protected open fun selectDateFromArguments() {
        // With no date under this key, onDateChanged is not called.
        z9().getString(
            "extra-date-to-select"
        )?.let {
            workoutPlanPresenter.onDateChanged(it)
        }
    }

    companion object {

        /**
         * dateToSelect may be null, and selectDateFromArguments then skips it.
         */
        fun newInstance(localData: Boolean = false, dateToSelect: String?): WorkoutPlanFragment {
            return WorkoutPlanFragment().apply {
                H9(Bundle().apply {
                    putBoolean("extra-local-data", localData)
                    putString("extra-date-to-select", dateToSelect)
                })
            }
        }

        /**
         * Whatever F7() returns must implement this, or attachListener throws.
         */
        interface WorkoutPlanFragmentListener {
            fun onProgramOpened(program: TrainingProgramMetadata)

            fun openTrainingTab()

            fun navigateBack()

            fun selectDate(date: String, localData: Boolean)
        }
    }
}
