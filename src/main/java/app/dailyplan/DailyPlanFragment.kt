/*
 * Hosts the daily plan in a child container and turns its requests, and the month calendar's
 * answers, into navigation. The presenter is injected in onCreate and attached in onViewCreated.
 * Requests of the daily plan go to DayPlanPresenter, which answers through the DailyPlanView
 * methods such as openDailyPlanDate or openPricing. Moves at tab level (programs, web pages,
 * another tab) go to the enclosing MainTabsFragment. Showing a date replaces the child daily plan
 * with a new instance that carries that date.
 */
package app.dailyplan

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.dailyplan.calendar.RequestedWorkout
import app.dashboard.MainTabsFragment
import app.databinding.FragmentDailyPlanWrapperBinding
import app.diet.TrainingProgramMetadata
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.mvp.PresenterFragment
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.ui.dailyplan.calendar.container.PlanCalendarActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.plan.WorkoutPlanActivity
import webview.WebViewFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The plan tab of the dashboard: hosts the daily plan (app.dailyplan.calendar.DailyPlanFragment)
 * and carries out its navigation requests through DayPlanPresenter: a workout, pricing, the
 * programs, a web page, and the month calendar whose chosen day it shows.
 */
class DailyPlanFragment : PresenterFragment<DailyPlanView>(), DailyPlanView,
    app.dailyplan.calendar.DailyPlanFragment.Companion.DailyPlanFragmentListener {

    /**
     * Filled by injection in onCreate; onViewCreated dereferences it with !!, so it must be set by
     * then.
     */
    @Inject
    @JvmField
    var presenter: DayPlanPresenter? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so a binding is never held past its
     * view's life.
     */
    private var binding: FragmentDailyPlanWrapperBinding? = null

    /**
     * The month calendar answers with the screen to open: programs, pricing, or a day of the plan.
     */
    private val calendarLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCalendarResult
    )

    override var loadingDialog: MaterialDialog? = null

    override val titleRes: Int
        get() = ResourceIds.tab_daily_plan_title

    override val hostActivity: Activity
        get() = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before onViewCreated attaches the presenter.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_daily_plan_wrapper, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only once the view exists, so its callbacks have a view to
        // drive.
        attachPresenter(presenter!!)
        // After recreation the fragment manager restores the daily plan.
        if (savedInstanceState == null) {
            // A first creation shows today's plan, because the date passed is null.
            showDailyPlan(null)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * dateToSelect is yyyy-MM-dd; null keeps the daily plan's own choice (today).
     */
    private fun showDailyPlan(dateToSelect: String?) {
        // Every call builds a new child instead of updating the shown one; the date travels as an
        // argument, null included.
        val fragment = app.dailyplan.calendar.DailyPlanFragment.newInstance().apply {
            arguments = Bundle().apply { putString("extra-date-to-select", dateToSelect) }
        }
        // replace drops whatever plan the container held, so only one daily plan is ever inside
        // it.
        childFragmentManager.beginTransaction()
            .replace(R.id.dailyPlanContainer, fragment)
            .commit()
    }

    private fun onCalendarResult(result: ActivityResult) {
        // A cancelled calendar, or one that returns no intent, leaves the tab unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        // screen_programs and screen_pricing reuse the calls behind onRefreshRequested and
        // onHelpRequested; an unknown or missing screen does nothing.
        when (data.getStringExtra("extra_screen")) {
            "screen_programs" -> presenter?.openCalendar()
            "screen_pricing" -> presenter?.onAddWorkoutClicked()
            "screen_training" -> (data.getSerializableExtra("extra_date") as? LocalDate)?.let {
                // A missing date extra, or one that is not a LocalDate, is ignored.
                presenter?.showDate(it, null)
            }
        }
    }

    /**
     * Null when the parent is not the dashboard; every tab-level request below then does nothing.
     */
    private val tabs: MainTabsFragment?
        get() = parentFragment as? MainTabsFragment

    // Requests of the daily plan.

    override fun openWorkout(workout: RequestedWorkout) {
        presenter?.showWorkout(workout)
    }

    /**
     * The workout subscription tap of the day's card.
     */
    override fun onHelpRequested() {
        presenter?.onAddWorkoutClicked()
    }

    /**
     * The choose-a-program tap of the day's card, and the end-of-program notice.
     */
    override fun onRefreshRequested() {
        presenter?.openCalendar()
    }

    override fun openWebPage(url: String, titleRes: Int) {
        tabs?.openPage(WebViewFragment.newInstanceWithTitleRes(url, titleRes))
    }

    override fun openProgram(program: TrainingProgramMetadata) {
        tabs?.openProgram(program.programId)
    }

    override fun openProgramById(programId: Int) {
        tabs?.openProgram(programId)
    }

    /**
     * The calendar item of the daily plan's toolbar.
     */
    override fun onBrowseRequested() {
        // The answer arrives in onCalendarResult through calendarLauncher.
        calendarLauncher.launch(PlanCalendarActivity.createIntent(requireContext()))
    }

    // DailyPlanView

    override fun showWorkoutsTab(show: Boolean) {
        // Only true acts; false leaves the current page as it is.
        if (show) openPrograms()
    }

    override fun openWorkout2(workout: RequestedWorkout) {
        startActivity(WorkoutPlanActivity.createWorkoutIntent(requireContext(), workout))
    }

    override fun openPricing() {
        startActivity(PricingActivity.createBackIntent(requireContext(), true))
    }

    override fun selectTab(index: Int) {
        // index is a page position of the dashboard's tabs.
        tabs?.setCurrentTab(index)
    }

    override fun openPrograms() {
        // Programs are shown by switching the dashboard to its trainings tab rather than by
        // opening a screen here.
        tabs?.openTrainings()
    }

    override fun openDailyPlanDate(date: LocalDate, args: Int?) {
        // The date is formatted as yyyy-MM-dd, the form that showDailyPlan passes to the child,
        // which then opens on that day.
        showDailyPlan(date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")))
    }

    companion object {
        fun newInstance(): DailyPlanFragment = DailyPlanFragment()
    }
}
