package app.analytics

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.diet.TrainingProgramMetadata
import app.filter.ProgramsFilterFragment
import app.generated.LayoutIds
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.program.ProgramSettingsFragment
import app.program.settings.ProgramSettingsPregnancyFragment
import app.trainings.program.BaseProgramFragment
import app.trainings.program.ProgramDetailFragment
import com.afollestad.materialdialogs.MaterialDialog
import java.time.LocalDate
import plan.BaseWorkoutPlanFragment
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import programs.BaseProgramsFragment
import programs.filter.results.BaseProgramsFilterResultsFragment

/**
 * The trainings tab: hosts the program list, the filter and its results, a program's details and
 * settings, the pregnancy consent and the workout plan as child screens, and moves between them
 * on their listeners' calls. Subclasses decide what the plan, workout and closing screens are.
 */
abstract class ProgramContainerFragment : PresenterFragment<MvpView>(LayoutIds.fragment_trainings_wrapper),
    WorkoutPlanScreenNavigator,
    BaseProgramsFragment.Companion.ProgramsFragmentListener,
    ProgramsFilterFragment.Companion.ProgramsFilterFragmentListener,
    BaseProgramsFilterResultsFragment.Companion.ProgramListFragmentListener,
    BaseProgramFragment.Companion.ProgramFragmentListener,
    ProgramSettingsFragment.Companion.ProgramSettingsListener,
    ProgramSettingsPregnancyFragment.Companion.ProgramSettingsPregnancyAlertFragmentListener,
    BaseWorkoutPlanFragment.Companion.WorkoutPlanFragmentListener {

    @Inject
    lateinit var presenter: WorkoutPlanPresenter

    override var loadingDialog: MaterialDialog? = null

    override val titleRes: Int
        get() = R.string.programs

    override val hostActivity: Activity
        get() = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.component(requireContext())?.injectProgramV2Fragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(presenter)
        // Restored child screens stay; a fresh tab starts once the user is loaded.
        if (savedInstanceState == null) presenter.start()
    }

    /**
     * Shows [fragment] in the container. cleanStack empties the back stack first; otherwise the
     * shown screen goes on the back stack unless isUpdate replaces it in place.
     */
    protected fun replaceFragment(
        fragment: Fragment,
        cleanStack: Boolean = false,
        fragmentName: String,
        isUpdate: Boolean = false
    ) {
        if (cleanStack) {
            childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val hasScreen = childFragmentManager.findFragmentById(R.id.container) != null
        childFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment, fragmentName)
            if (hasScreen && !cleanStack && !isUpdate) addToBackStack(fragmentName)
        }.commit()
    }

    /**
     * Opens a named sub screen: "subscreen_today" the plan for a date or workout, the program,
     * results and filter sub screens through the program list; anything else the program list.
     */
    fun onSubScreenRequested(subscreen: String, value: Any?) {
        when (subscreen) {
            "subscreen_today" -> onDateSubScreen(value)
            "subscreen_program" -> (value as? Int)?.let {
                replaceFragment(BaseProgramsFragment.newInstanceForProgram(it), cleanStack = true,
                    fragmentName = BaseProgramsFragment::class.java.name)
            } ?: showTrainingPopup(false)
            "subscreen_results", "subscreen_filters" -> replaceFragment(
                BaseProgramsFragment.newInstanceForSubscreen(subscreen, value as? String), cleanStack = true,
                fragmentName = BaseProgramsFragment::class.java.name)
            else -> showTrainingPopup(false)
        }
    }

    /** A date (or nothing, for today) opens the plan of that day. */
    open fun onDateSubScreen(value: Any?) {
        showPlanForDate(false, value as? LocalDate ?: LocalDate.now())
    }

    override fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return false
    }

    override fun showLoading() {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = MaterialDialog.Builder(hostActivity)
            .title(titleRes)
            .progress(true, 0)
            .cancelable(false)
            .show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showError(title: String, message: String) {
        showError(message)
    }

    override fun showProgress(progress: Int) {
        if (progress < 100) showLoading() else hideLoading()
    }

    override fun showPlan(metadata: TrainingProgramMetadata?) {
        showPlanForDate(false, LocalDate.now())
    }

    override fun refreshPlan() {
        showPlanForDate(false, LocalDate.now())
    }

    override fun onProgramSelected(program: TrainingProgramMetadata) {
        replaceFragment(ProgramDetailFragment.newInstance(program), fragmentName = ProgramDetailFragment::class.java.name)
    }

    override fun showFilteredPrograms(programs: List<TrainingProgramMetadata>, title: String) {
        replaceFragment(BaseProgramsFilterResultsFragment.newInstance(title),
            fragmentName = BaseProgramsFilterResultsFragment::class.java.name)
    }

    override fun onFiltersRequested() {
        replaceFragment(ProgramsFilterFragment.newInstance(), fragmentName = ProgramsFilterFragment::class.java.name)
    }

    override fun onFiltersApplied() {
        replaceFragment(BaseProgramsFilterResultsFragment.newInstance(),
            fragmentName = BaseProgramsFilterResultsFragment::class.java.name)
    }

    override fun onStartTrainingRequested() {
        showPlanForDate(true, LocalDate.now())
    }

    override fun onProgramOpened(programIn: TrainingProgramMetadata) {
        replaceFragment(ProgramSettingsFragment.newInstance(programIn), fragmentName = ProgramSettingsFragment::class.java.name)
    }

    override fun onProgramUpdated(program: TrainingProgramMetadata) {
        replaceFragment(ProgramDetailFragment.newInstance(program), fragmentName = ProgramDetailFragment::class.java.name,
            isUpdate = true)
    }

    /**
     * A program with a restriction asks for the consent before it starts; the consent goes over the
     * settings, which keep the chosen date and days.
     */
    override fun onClose() {
        childFragmentManager.beginTransaction()
            .add(R.id.container, ProgramSettingsPregnancyFragment.create(), ProgramSettingsPregnancyFragment::class.java.name)
            .addToBackStack(ProgramSettingsPregnancyFragment::class.java.name)
            .commit()
    }

    /** The consent was given: back to the settings, which start the program now. */
    override fun onSettingsConfirmed() {
        childFragmentManager.popBackStackImmediate()
        (childFragmentManager.findFragmentByTag(ProgramSettingsFragment::class.java.name) as? ProgramSettingsFragment)
            ?.refresh()
    }

    /** This fragment is the trainings tab itself, so there is no other tab to switch to. */
    override fun openTrainingTab() {
    }

    override fun navigateBack() {
        if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack() else closeWrapper()
    }

    /** The plan shows the chosen date in place of the current one. */
    override fun selectDate(date: String, localData: Boolean) {
        replaceFragment(BaseWorkoutPlanFragment.newInstance(localData, date),
            fragmentName = BaseWorkoutPlanFragment::class.java.name, isUpdate = true)
    }

    companion object FACTORY {
        /** showBackButton is kept in the arguments for the program list the tab opens. */
        fun create(showBackButton: Boolean): TrainingWrapperFragment = TrainingWrapperFragment().apply {
            arguments = bundleOf("extra_back_button_visibility" to showBackButton)
        }
    }
}
