/*
 * Shows a horizontally scrolling strip of days above a container that holds a PlanDayFragment for
 * the chosen day, and serves as the view for DailyPlanPresenter. Setup is spread over the
 * lifecycle: onCreate injects the presenter and binds the parent fragment as the listener,
 * onCreateView inflates the binding and builds the list and toolbar, onViewCreated attaches the
 * presenter and hands it the date from the arguments, and onResume starts a timeline load. The
 * presenter calls back through DayPlanView to fill the strip, scroll it and swap the day shown,
 * and navigation requests are passed on to the listener. Day taps flow the other way, from
 * DatesAdapter into onDateSelected and on to the presenter.
 */
package app.dailyplan.calendar

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.databinding.FragmentDatesBinding
import app.model.CheckableItem
import app.dates.DatesAdapter
import app.diary.PlanDayFragment
import app.diet.TrainingProgramMetadata
import app.ext.hide
import app.ext.show
import app.generated.LayoutIds
import app.generated.MenuRes
import app.generated.ResourceIds
import app.generated.ViewIds
import app.mvp.PresenterFragment
import announcement.ProgramNoticeAnnouncement
import javax.inject.Inject
import com.afollestad.materialdialogs.MaterialDialog
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.announcement.container.BaseAnnouncementActivity
import pl.lanvovio.dietandtraining.core.common.CenterLayoutManager
import androidx.transition.TransitionManager
import androidx.transition.Fade

class DailyPlanFragment : PresenterFragment<DayPlanView>(), DayPlanView,
    PlanDayFragment.Companion.PlanDayFragmentListener,
    DatesAdapter.OnDateClickListener {
    /**
     * Set in onCreateView; callbacks that can arrive without a view use safe calls or return early
     * when it is null.
     */
    private var binding: FragmentDatesBinding? = null
    private var datesAdapter: DatesAdapter? = null
    /**
     * Assigned in onCreate by attachListener, so nothing may read it before that call.
     */
    private lateinit var listener: DailyPlanFragmentListener
    /**
     * Backing field for loadingDialog; the fragment only stores the dialog it is given.
     */
    private var programSettings: MaterialDialog? = null

    @Inject
    @JvmField
    var presenter: DailyPlanPresenter? = null

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created; results arrive in onCalendarResult.
     */
    private val calendarLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCalendarResult
    )

    /**
     * Requires the parent fragment to implement DailyPlanFragmentListener; a null parent or a
     * wrong type both fail the cast and surface as a ClassCastException naming the parent.
     */
    private fun attachListener() {
        try {
            listener = parentFragment as DailyPlanFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement DailyPlanFragmentListener")
        }
    }

    private fun onCalendarResult(result: ActivityResult) {
        when (result.resultCode) {
            // Posting to the main looper defers the refresh until the current result callback has
            // returned.
            Activity.RESULT_OK -> Handler(android.os.Looper.getMainLooper()).post { listener.onRefreshRequested() }
            // Result code 2 asks to open the selected program.
            2 -> presenter?.openSelectedProgram()
            else -> {}
        }
    }

    /**
     * Reads the width of the default display in pixels, which setupDatesList uses to size the day
     * cells.
     */
    private fun Activity.getScreenWidth(): Int {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    private fun setupDatesList() {
        // Falls back to a width of 0 when the fragment is not attached, so the adapter then
        // receives 0.
        val width = if (isAdded) requireActivity().getScreenWidth() else 0
        // The adapter receives a fifth of the screen width, e.g. 216 for a 1080-pixel screen.
        datesAdapter = DatesAdapter(this, width / 5)
        val layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvDates?.let { list ->
            LinearSnapHelper().attachToRecyclerView(list)
            list.layoutManager = layoutManager
            // The adapter is attached on a later pass of the message queue, after the list already
            // has its layout manager and snap helper.
            list.post { list.adapter = datesAdapter }
        }
    }

    private fun setupToolbar() {
        binding!!.toolbarLayout.titleText.setText(ResourceIds.daily_plan_title)


        binding!!.toolbarLayout.toolbar.run {
            inflateMenu(MenuRes.daily_plan_menu)
            // Only the calendar item is handled here and returns true; any other item returns the
            // fragment's onOptionsItemSelected result.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    ViewIds.menu_water_calendar -> {
                        presenter?.navigateToDate()
                        true
                    }

                    else -> super.onOptionsItemSelected(menuItem)
                }
            }
        }
    }

    /**
     * Restores the day strip after a retry by showing the list and fading out the no-network
     * layout; mode 2 is the OUT mode of androidx Fade.
     */
    override fun clearLoading() {
        val binding = binding ?: return
        binding.rvDates.show()
        TransitionManager.beginDelayedTransition(
            binding.transitionRoot,
            Fade(2)
        )
        binding.noNetworkLayout.root.hide()
    }

    /**
     * Stops presenter loading before the base pause runs, pairing with the reload in onResume.
     */
    override fun onPause() {
        presenter?.cancelLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the timeline on every resume, so returning from another screen shows current
        // data.
        presenter?.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before restoreSelectedDate lets the presenter's callbacks reach this view.
        attachPresenter(presenter!!)
        // An optional yyyy-MM-dd string; when it is absent, the presenter keeps its current date.
        val dateToSelect = arguments?.getString("extra-date-to-select")
        presenter!!.restoreSelectedDate(dateToSelect)
    }

    /**
     * Called by the day strip: the presenter records the date, the strip scrolls to the tapped
     * cell, and the container switches to that day.
     */
    override fun onDateSelected(position: Int, dateModel: CheckableItem) {
        presenter?.onDateChanged(dateModel)
        binding!!.rvDates.apply { smoothScrollToPosition(position) }
        showWorkout(dateModel)
    }

    /**
     * Switches to the no-network state by hiding the strip and fading in the retry layout; mode 1
     * is the IN mode of androidx Fade.
     */
    override fun clearError() {
        val binding = binding ?: return
        binding.rvDates.hide()
        TransitionManager.beginDelayedTransition(
            binding.transitionRoot,
            Fade(1)
        )
        binding.noNetworkLayout.root.show()
    }

    override fun showWorkout(date: CheckableItem) {
        // Reuses the PlanDayFragment already in the container and only changes its date; a new one
        // is created when the container is empty.
        val sabbatical = childFragmentManager.findFragmentById(ViewIds.container) as PlanDayFragment?
        if (sabbatical == null) {
            childFragmentManager.beginTransaction()
                .replace(ViewIds.container, PlanDayFragment.Companion.newInstance(date.date))
                .commit()
        } else {
            sabbatical.setDate(date.date)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills presenter before onViewCreated dereferences it with !!; if no component is
        // returned, the field stays null.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        setHasOptionsMenu(true)
        attachListener()
    }

    /**
     * Tells the first PlanDayFragment among the children to reload its plan; does nothing when
     * none is attached.
     */
    fun refreshPlanFragment() {
        val sabbatical = childFragmentManager.fragments.find { fragment -> fragment is PlanDayFragment } as? PlanDayFragment
        sabbatical?.refreshPlan()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = DataBindingUtil.inflate<FragmentDatesBinding>(
            inflater,
            LayoutIds.fragment_dates, container, false
        )
        // Retry goes through the presenter, which calls clearLoading and then reloads the
        // timeline.
        binding!!.noNetworkLayout.retryButton.setOnClickListener(this::onRetryClick)
        setupDatesList()
        setupToolbar()
        return binding!!.root
    }

    /**
     * Launches the program notice announcement through calendarLauncher, so its result comes back
     * to onCalendarResult.
     */
    override fun showMood(programId: Int) {
        calendarLauncher.launch(
            BaseAnnouncementActivity.createIntent(
                this.requireContext(),
                ProgramNoticeAnnouncement(programId)
            )
        )
    }

    private fun onRetryClick(v: View) {
        presenter!!.retry()
    }

    /**
     * The presenter's calendar action ends here and is passed on as the listener's browse request.
     */
    override fun showEmptyState() {
        listener.onBrowseRequested()
    }

    override fun showWorkouts(dates: List<CheckableItem>) {
        datesAdapter!!.setDates(dates)
    }

    override fun openUrl(url: String, titleRes: Int) {
        listener.openWebPage(url, titleRes)
    }

    override fun navigateBack() {
        listener.onHelpRequested()
    }

    override fun openSettings() {
        listener.onRefreshRequested()
    }

    override var loadingDialog: MaterialDialog?
        get() = programSettings
        set(settings) {
            programSettings = settings
        }

    /**
     * Targets two cells before the given index, e.g. index 10 scrolls to position 8.
     */
    override fun showWaterAmount(index: Int) {
        binding?.rvDates?.apply { scrollToPosition(index - 2) }
    }

    override fun showProgram(program: TrainingProgramMetadata) {
        listener.openProgram(program)
    }

    override fun openDay(programId: Int) {
        listener.openProgramById(programId)
    }

    override fun showLoading() {
        binding?.loadingView?.show()
    }

    override val titleRes: Int get() = ResourceIds.tab_daily_plan_title

    /**
     * requireActivity throws IllegalStateException if this is read while the fragment is not
     * attached.
     */
    override val hostActivity: Activity
        get() = super.requireActivity()

    override fun openWorkout(workout: RequestedWorkout) {
        listener.openWorkout(workout)
    }

    /**
     * Lets the host jump back to today; the presenter needs a loaded timeline for this to work.
     */
    fun selectToday() {
        presenter?.selectToday()
    }

    override fun hideLoading() {
        binding?.loadingView?.hide()
    }

    companion object {
        fun newInstance(): DailyPlanFragment {
            return DailyPlanFragment()
        }

        /**
         * Implemented by the parent fragment, which attachListener checks in onCreate; every
         * navigation request from this screen goes through it.
         */
        interface DailyPlanFragmentListener {
            fun openWorkout(workout: RequestedWorkout)
            fun onHelpRequested()
            fun openWebPage(url: String, titleRes: Int)
            fun onRefreshRequested()
            fun openProgram(program: TrainingProgramMetadata)
            fun openProgramById(programId: Int)
            fun onBrowseRequested()
        }
    }
}
