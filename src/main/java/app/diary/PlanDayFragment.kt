/*
 * Shows one day's plan screen. It inflates a data-bound layout of section views (activity,
 * hydration, wellbeing, workout, program), registers itself as their listener, and forwards their
 * events to an injected DiaryPresenter. The presenter drives the screen through the PlanDayView
 * methods, each of which shows a section and binds data into it, or hides it. Navigation requests
 * go to the parent fragment, which must implement PlanDayFragmentListener. Call order matters:
 * injection and the parent cast happen in onCreate, the presenter is attached and given the date
 * in onViewCreated, and the presenter's onViewCreated runs on every onStart.
 */
package app.diary

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.R
import app.calendar.restriction.DateRestriction
import app.databinding.DayComponentsBinding
import app.dailyplan.calendar.RequestedWorkout
import app.ext.hide
import app.ext.show
import app.hydration2.HydrationUnit
import app.mvp.PresenterFragment
import app.startup.AppReadyChecker
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.MaterialDialog
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.HydrationView
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.ProgramView
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.WellbeingView
import pl.lanvovio.dietandtraining.ui.dailyplan.plan.day.components.WorkoutView
import ui.hydration.HydrationWidget
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

/**
 * Implements each section view's listener interface, so setupHydrationListeners can register this
 * fragment directly with every section.
 */
class PlanDayFragment : PresenterFragment<PlanDayView>(),
    PlanDayView,
    HydrationWidget.Companion.Listener,
    WellbeingView.Companion.Listener,
    WorkoutView.Companion.Listener,
    ProgramView.Companion.ClickListener {
    /**
     * EXTRA_DATE is the only argument key; newInstance writes it and onViewCreated reads it.
     */
    companion object {
        private const val EXTRA_DATE = "extra-date"

        /**
         * The date may be null here, but onViewCreated reads it with !!, so a fragment built with
         * a null date throws once its view is created.
         */
        fun newInstance(date: String?): PlanDayFragment {
            return PlanDayFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DATE, date)
                }
            }
        }

        /**
         * Contract the parent fragment must implement; attachListener casts to it and throws if
         * the parent does not.
         */
        interface PlanDayFragmentListener {
            fun openUrl(url: String, @StringRes titleRes: Int)
            fun navigateBack()
            fun openSettings()
            fun openDay(delta: Int)
            fun openWorkout(workout: RequestedWorkout)
        }
    }


    override var loadingDialog: MaterialDialog? = null
    override val titleRes: Int
        get() = R.string.plan_day
    /**
     * Uses requireActivity, so reading this while the fragment is detached throws
     * IllegalStateException.
     */
    override val hostActivity: Activity
        get() = super.requireActivity()

    /**
     * Nullable and exposed as a Java field for injection; later uses guard it with ?. except
     * attachPresenter, which asserts it was injected.
     */
    @JvmField
    @Inject
    var planDayPresenter: DiaryPresenter? = null

    @Inject
    lateinit var analyticsTracker: PreferencesWrapper

    /**
     * Awaited in notifyComponentReady.
     */
    @Inject
    lateinit var notifyAppReadyUseCase: AppReadyChecker

    /**
     * Set in onCreateView; every view update goes through ?., so calls that arrive while it is
     * null do nothing.
     */
    private var binding: DayComponentsBinding? = null
    /**
     * Assigned in onCreate from the parent fragment; a navigation call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: PlanDayFragmentListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the framework adds the returned root
        // itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.day_components, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has set binding; the !! requires the injection in onCreate to
        // have supplied the presenter.
        attachPresenter(planDayPresenter!!)
        setupHydrationListeners()

        // Throws if the fragment has no arguments or a null date, as created by newInstance(null).
        planDayPresenter?.setDate(requireArguments().getString(EXTRA_DATE)!!)
    }

    override fun onStart() {
        super.onStart()

        // Called on every start, so returning from the background notifies the presenter again.
        planDayPresenter?.onViewCreated()
        // Each start posts a fresh delayed restart of the tear animation.
        scheduleHydrationReset()
    }

    override fun onResume() {
        super.onResume()

        // Stops the tear animation on resume; the reset posted in onStart starts it again once the
        // long animation time has passed.
        binding?.hydrationView?.stopTearAnimation()
    }

    override fun onDestroyView() {
        // Called before super, so the presenter stops its network listening before the view is
        // torn down.
        planDayPresenter?.unregisterNetworkListener()

        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must precede attachListener and onViewCreated; if the component lookup yields
        // null nothing is injected and the !! in onViewCreated throws.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)

        attachListener()
    }

    private fun attachListener() {
        // Any cast failure, including a null parent, is rethrown as ClassCastException naming the
        // parent.
        try {
            listener = parentFragment as PlanDayFragmentListener
        } catch (e: Exception) {
            throw ClassCastException("$parentFragment must implement PlanDayFragmentListener")
        }
    }

    private fun setupHydrationListeners() {
        // The removal callback is an anonymous object because it forwards to removeLastHydration
        // on the presenter rather than to this fragment.
        binding?.apply {
            hydrationView.setListener(this@PlanDayFragment)
            hydrationView.setRemoveListener(object : HydrationView.Companion.RemoveListener {
                override fun onRemove() {
                    planDayPresenter?.removeLastHydration()
                }
            })
            workoutView.setListener(this@PlanDayFragment)
            wellbeingView.setListener(this@PlanDayFragment)
            programView.setListener(this@PlanDayFragment)
        }
    }

    override fun showOffline() {
        binding?.apply {
            // Starting a ChangeBounds transition before the changes animates the size and position
            // shifts they cause.
            TransitionManager.beginDelayedTransition(
                rootLayout,
                ChangeBounds()
            )
            activityView.hideInactive()
            hydrationView.enableRemoval()
            wellbeingView.animateLevel()
            tvOffline.hide()
        }
    }

    override fun hideOffline() {
        binding?.apply {
            TransitionManager.beginDelayedTransition(
                rootLayout,
                ChangeBounds()
            )
            activityView.showInactive()
            hydrationView.disableRemoval()
            wellbeingView.resetLevel()
            tvOffline.show()
        }
    }

    override fun hideProgram() {
        binding?.programView?.hide()
    }

    override fun hideActivity() {
        binding?.activityView?.hide()
    }

    override fun hideWellbeing() {
        binding?.wellbeingView?.hide()
    }

    override fun hideHydration() {
        binding?.hydrationView?.hide()
    }

    override fun hideWorkout() {
        binding?.workoutView?.hide()
    }

    override fun showActivity() {
        binding?.activityView?.show()
    }

    override fun updateActivity(
        steps: Int,
        stepGoal: Int,
        calories: Int,
        calorieGoal: Int,
        isGoalReached: Boolean
    ) {
        // Shows the section each time data arrives, so a hidden section reappears; the inactive
        // state is shown only while the goal is unreached.
        binding?.activityView?.apply {
            show()
            bindProgress(steps, stepGoal, calories, calorieGoal)

            if (isGoalReached) {
                hideInactive()
            } else {
                showInactive()
            }
        }
    }

    override fun showProgram() {
        binding?.programView?.show()
    }

    // Restarts the hydration animation once the system's long animation time has passed.
    private fun scheduleHydrationReset() {
        // The delay is the platform's config_longAnimTime integer resource, read as milliseconds.
        Handler(Looper.getMainLooper()).postDelayed(
            { resetHydrationView() },
            resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        )
    }

    private fun resetHydrationView() {
        binding?.hydrationView?.startTearAnimation()
    }

    override fun updateProgram(dayNumber: Int, programName: String, position: Int, total: Int) {
        binding?.programView?.bind(dayNumber, programName, position, total)
    }

    override fun updateHydration(
        currentAmount: Int,
        goal: Int,
        hydrationUnit: HydrationUnit,
        showMarkers: Boolean
    ) {
        // Removal is enabled only while markers are shown; otherwise it is disabled.
        binding?.hydrationView?.apply {
            show()
            bind(currentAmount, goal, hydrationUnit)

            if (showMarkers) {
                enableRemoval()
            } else {
                disableRemoval()
            }
        }
    }

    override fun updateHydrationProgress(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Float
    ) {
        // Passes the scroll position and offsets to the hydration view unchanged.
        binding?.hydrationView?.updateWithOffset(position, positionOffset, positionOffsetPixels)
    }

    override fun showWorkout() {
        // Each workout update shows the section, switches it to one content mode, then calls
        // refresh after the change.
        binding?.workoutView?.apply {
            show()

            showNoSubscription()
            refresh()
        }
    }

    override fun setWorkoutTitle(alternateTitle: String?) {
        binding?.workoutView?.apply {
            show()

            showResting(alternateTitle)
            refresh()
        }
    }

    override fun updateWorkoutState(state: DateRestriction) {
        binding?.workoutView?.apply {
            show()

            showState(state)
            refresh()
        }
    }

    override fun updateWellbeing(level: WellbeingLevel?, animate: Boolean) {
        // A null level is passed to setLevel as is; animate chooses between animateLevel and
        // resetLevel.
        binding?.wellbeingView?.apply {
            show()

            setLevel(level)

            if (animate) {
                animateLevel()
            } else {
                resetLevel()
            }
        }
    }

    override fun updateWorkout(
        workoutName: String?,
        title: String?,
        durationMinutes: Int,
        exerciseCount: Int,
        color: Int
    ) {
        binding?.workoutView?.apply {
            show()

            showCompleted(workoutName, title, durationMinutes, exerciseCount, color)
            refresh()
        }
    }

    override fun updateWorkoutDetails(
        title: String?,
        url: String?,
        alternateTitle: String?,
        level: Int,
        sites: Boolean
    ) {
        binding?.workoutView?.apply {
            show()

            showPlannedWorkout(title, url, alternateTitle, level, sites)
            refresh()
        }
    }

    fun refreshPlan() {
        // Public entry for the host to reload; does nothing if the presenter was not injected.
        planDayPresenter?.onRefresh()
    }

    fun setDate(date: String?) {
        // Null dates are ignored; otherwise the presenter sets the date and loads, while
        // onViewCreated only sets it.
        date?.let {
            planDayPresenter?.setDateAndLoad(date)
        }
    }

    /**
     * Each handler from here forwards one view event to the presenter method it calls, with no
     * checks of its own.
     */
    override fun setWellbeingLevel(value: WellbeingLevel) {
        planDayPresenter?.onMoodChanged(value)
    }

    override fun onItemClick(position: Int) {
        planDayPresenter?.onIntensitySelected(position)
    }

    override fun onIncrease() {
        planDayPresenter?.refresh()
    }

    override fun onDecrease() {
        planDayPresenter?.onAddLargeWater()
    }

    override fun onReset() {
        planDayPresenter?.onAddSmallWater()
    }

    override fun onSubscribeClick() {
        planDayPresenter?.onPreviousClicked()
    }

    override fun onProgramSelectClick() {
        planDayPresenter?.onNextClicked()
    }

    override fun onScheduleToggle(isChecked: Boolean) {
        planDayPresenter?.onStartWorkout(isChecked)
    }

    override fun onDetailsClick() {
        planDayPresenter?.onWorkoutDone()
    }

    override fun onSave() {
        planDayPresenter?.onHelpClicked()
    }

    /**
     * Navigation methods delegate to the parent listener set in attachListener.
     */
    override fun navigateBack() {
        listener.navigateBack()
    }

    override fun openUrl(url: String, titleRes: Int) {
        listener.openUrl(url, titleRes)
    }

    override fun openSettings() {
        listener.openSettings()
    }

    override fun openWorkout(workout: RequestedWorkout) {
        listener.openWorkout(workout)
    }

    override fun openDay(delta: Int) {
        listener.openDay(delta)
    }

    override fun notifyComponentReady() {
        // Launched in lifecycleScope, so the wait is cancelled if the fragment is destroyed before
        // the app is ready.
        lifecycleScope.launch {
            notifyAppReadyUseCase.awaitAppReady()
        }
    }
}
