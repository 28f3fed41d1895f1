/*
 * Base screen for a workout plan. It injects WorkoutPlanPresenter, attaches it in onViewCreated,
 * then passes it a date from the arguments and starts a date load; subclasses build their views in
 * initViews. The presenter calls back into the view methods, which report a date to the parent
 * listener, forward it to an existing WorkoutDetailFragment, or place a new workout fragment in
 * workoutContainer. Two activity-result launchers turn sync and training results into presenter or
 * listener calls. The presenter is resumed in onResume, detached in onPause, and its dates are
 * cleared before the view is destroyed.
 */
package plan

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.show
import app.mvp.PresenterFragment
import app.training3.BaseWorkoutFragment
import app.training3.WorkoutDetailFragment
import androidx.activity.result.contract.ActivityResultContracts
import fitness.FitnessCategory
import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.databinding.FragmentWorkoutPlanBinding
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import viewbinding.fragmentViewBinding
import androidx.transition.TransitionManager
import androidx.transition.Fade

abstract class BaseWorkoutPlanFragment : PresenterFragment<WorkoutPlanView2>(R.layout.fragment_workout_plan),
        WorkoutPlanView2, WorkoutDetailFragment.Factory.Callbacks {

    protected val planBinding by fragmentViewBinding(FragmentWorkoutPlanBinding::bind)

    protected lateinit var listener: WorkoutPlanFragmentListener

    /**
     * Launchers are registered as field initializers, which run at construction and so come before
     * the fragment is created, as registerForActivityResult requires.
     */
    private val syncLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::onSyncResult
    )

    private val trainingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::onTrainingResult
    )

    override var loadingDialog: MaterialDialog? = null

    @Inject
    lateinit var workoutPlanPresenter: WorkoutPlanPresenter

    protected abstract fun initViews()

    override fun onDestroyView() {
        workoutPlanPresenter.clearDates()
        super.onDestroyView()
    }

    override fun clearLoading() {
        // Fade(2) is Fade.OUT, so the no-network layout fades out as it is hidden; clearError uses
        // Fade(1), Fade.IN, when it shows the layout.
        TransitionManager.beginDelayedTransition(planBinding.programDetailFrameLayout, Fade(2))
        planBinding.noNetworkLayout.root.hide()
    }

    override fun clearError() {
        TransitionManager.beginDelayedTransition(planBinding.programDetailFrameLayout, Fade(1))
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

    override fun onPause() {
        workoutPlanPresenter.onDetach()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        workoutPlanPresenter.resumed(lifecycleScope)
    }

    override fun onReady() {
        // noop
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        planBinding.noNetworkLayout.retryButton.setOnClickListener(this::onPlanClick)

        initViews()

        // The presenter is attached after initViews and before the argument date and loadDates
        // reach it.
        attachPresenter(workoutPlanPresenter)

        selectDateFromArguments()

        workoutPlanPresenter.loadDates()
    }

    override fun showErrorDialog() {
        // Does nothing when the fragment has no context, for example after it is detached.
        context?.let {
            MaterialDialog.Builder(it)
                    .title(R.string.workout_plan_error_title)
                    .content(R.string.workout_plan_error_message)
                    .positiveText(R.string.workout_plan_error_button)
                    .show()
        }
    }

    override fun refreshPlan() {
        childFragmentManager.findFragmentById(R.id.workoutContainer)?.let {
            // Only a BaseWorkoutFragment in workoutContainer is restarted; any other fragment, or
            // none, is left alone.
            if (it is BaseWorkoutFragment) {
                it.restartWorkout()
            }
        }
    }

    override fun selectDate(date: String) {
        // Searches all child fragments for a WorkoutDetailFragment. If one exists, the date goes
        // to it; otherwise workoutContainer gets a new BaseWorkoutFragment for that date.
        val detailFragment: BaseWorkoutFragment? = childFragmentManager.fragments
                .firstOrNull { it is WorkoutDetailFragment } as? WorkoutDetailFragment

        if (detailFragment != null) {
            detailFragment.onDateSelected(date)
        } else {
            childFragmentManager.beginTransaction().replace(R.id.workoutContainer,
                    BaseWorkoutFragment.newInstance(date)).commitAllowingStateLoss()
        }
    }

    override fun showDate(date: String) {
        // Always passes false as localData to the parent listener.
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

    override val titleRes: Int
        get() = R.string.workout_plan_title

    override val hostActivity: Activity
        get() = super.requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before attachListener and before onViewCreated uses the presenter. If no
        // component is returned, the lateinit presenter stays unset and its first use throws
        // UninitializedPropertyAccessException.
        BaseApplication.getComponentFrom(requireContext())?.inject(
            this
        )

        setHasOptionsMenu(true)

        attachListener()
    }

    private fun attachListener() {
        // Fails early with ClassCastException when parentFragment does not implement
        // WorkoutPlanFragmentListener.
        listener = try {
            parentFragment as WorkoutPlanFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("${parentFragment} must implement WorkoutPlanFragmentListener")
        }
    }

    private fun onTrainingResult(result: ActivityResult) {
        // RESULT_OK navigates back and code 2 disposes the presenter request; every result,
        // including a cancel, then opens the training tab.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                listener.navigateBack()
            }

            2 -> {
                workoutPlanPresenter.disposeRequest()
            }
        }

        listener.openTrainingTab()
    }

    private fun onSyncResult(result: ActivityResult) {
        // RESULT_OK refreshes the plan and RESULT_FIRST_USER reports no dates; any other code,
        // such as a cancel, does nothing.
        when (result.resultCode) {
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
        // requireArguments throws when the fragment has no arguments, while a missing date key
        // leaves the presenter untouched. Subclasses may override this.
        requireArguments().getString(
            "extra-date-to-select"
        )?.let {
            workoutPlanPresenter.onDateChanged(it)
        }
    }

    companion object {

        /**
         * Stores localData and dateToSelect under the keys this class uses; a null dateToSelect
         * makes selectDateFromArguments skip the presenter.
         */
        fun newInstance(localData: Boolean = false, dateToSelect: String?): WorkoutFragment {
            return WorkoutFragment().apply {
                setArguments(Bundle().apply {
                    putBoolean("extra-local-data", localData)
                    putString("extra-date-to-select", dateToSelect)
                })
            }
        }

        /**
         * Whatever parentFragment returns must implement this, or attachListener throws.
         */
        interface WorkoutPlanFragmentListener {
            fun onProgramOpened(program: TrainingProgramMetadata)

            fun openTrainingTab()

            fun navigateBack()

            fun selectDate(date: String, localData: Boolean)
        }
    }
}
