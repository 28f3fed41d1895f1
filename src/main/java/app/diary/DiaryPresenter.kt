/*
 * Drives a day diary screen by loading one day's workout plan, hydration, mood and fitness
 * activity through RxJava use cases and pushing the results to PlanDayView on the main thread. A
 * date must be set first, through setDate or setDateAndLoad, because loadDayData returns early
 * without it. The presenter caches the date, the loaded hydration details, a running hydration
 * total and the workout details, and water taps and workout opening read these caches. Network
 * changes reported by NetworkStateMonitor switch the offline banner and trigger a reload. Each
 * subscription is registered with addDisposable, and user taps are logged as analytics events.
 */
package app.diary

import javax.inject.Inject

import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsEvent
import app.calendar.restriction.DateRestriction
import app.dailyplan.calendar.DayPlanEvents
import app.dailyplan.calendar.RequestedWorkout
import app.dashboard2.DailySummaryUseCase
import app.ext.debounce
import app.ext.toDate
import app.generated.ResourceIds
import app.hydration2.HydrationDetails
import app.hydration2.HydrationUnit
import app.mvp.BasePresenter
import app.progress.RatingPrompt
import app.routing.HostManager
import app.routing.KnowledgeRoutes
import app.training.WorkoutCompletionUseCase
import app.usecase2.UseCase
import app.wellbeing.MoodEntryUseCase
import app.wellbeing.WellbeingScoreUseCase
import app.workouts.store.WorkoutStore
import domain.hydration.AddHydrationUseCase
import domain.hydration.DayDetailsUseCase
import domain.hydration.RemoveHydrationUseCase
import health.model.FitDayData
import logging.Logger
import network.NetworkStateMonitor
import network.PreferencesWrapper
import profileevents.AddWaterTapEvent
import profileevents.HydrationScreenEvent
import timeline.DayPlanUseCase
import widgets.DateHelper
import workout.PlanWorkoutDetails
import workout.WorkoutStatus
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements the NetworkStateMonitor listener interfaces so the monitor can call onConnected and
 * onDisconnected once setDate has registered this instance.
 */
class DiaryPresenter @Inject constructor(
    private val sendHydration: AddHydrationUseCase,
    private val workoutJobManager: WorkoutStore,
    private val getHydrationData: DayDetailsUseCase,
    private val removeLastHydration: RemoveHydrationUseCase,
    private val getWellbeing: WellbeingScoreUseCase,
    private val sendWellbeing: MoodEntryUseCase,
    private val fitSynchronizer: RatingPrompt,
    private val getFitDayData: DailySummaryUseCase,
    private val getWorkoutData: DayPlanUseCase,
    private val networkConnectionChecker: NetworkStateMonitor,
    private val preferences: PreferencesWrapper,
    private val checkIfTrainingProgramEnded: WorkoutCompletionUseCase,
    private val hostManager: HostManager,
) : BasePresenter<PlanDayView>(),
    NetworkStateMonitor.Listeners.Listener,
    NetworkStateMonitor.Listeners.OnConnected,
    NetworkStateMonitor.Listeners.OnDisconnected {

    /**
     * Stays null until onHydrationGoalLoaded runs. While it is null, sendHydrationToServer and
     * updateProgress return early, and water taps fall back to millilitre amounts.
     */
    private var hydrationGoal: HydrationDetails? = null
    /**
     * Set by onWorkoutDayLoaded. publishDayDetails does nothing while it is null.
     */
    private var workoutDetails: PlanWorkoutDetails? = null
    /**
     * Local running total: addHydration adds to it, while onHydrationGoalLoaded and
     * restoreHydration overwrite it with the value from the use case.
     */
    private var hydrationTotal: Int = 0
    /**
     * Null until a date string is parsed. Analytics calls fall back to today, but loading and
     * publishDayDetails need a real value.
     */
    private var date: LocalDate? = null
    /**
     * Built in onViewCreated. If no activity was available at that point, it stays null and
     * onMoodChanged drops every change.
     */
    private var moodCallback: ((WellbeingLevel) -> Unit)? = null

    /**
     * The work runs on the activity's UI thread, so without a view or baseActivity the reload is
     * skipped as well.
     */
    override fun onConnected() {
        view?.apply {
            baseActivity?.runOnUiThread {
                showOffline()
                loadDayData()
            }
        }
    }

    override fun onDisconnected() {
        view?.apply {
            baseActivity?.runOnUiThread {
                hideOffline()
            }
        }
    }

    private fun showMood(wellbeingEntry: WellbeingLevel?) {
        view?.updateWellbeing(wellbeingEntry, isTodayAndOnline())
    }

    /**
     * LocalDate.parse expects an ISO day string and throws otherwise. This method registers the
     * listener and sets the banner from the current connection state, but it does not load any
     * data.
     */
    fun setDate(date: String) {
        this.date = LocalDate.parse(date)
        networkConnectionChecker.addListener(this)
        if (networkConnectionChecker.isConnected) {
            view?.showOffline()
        } else {
            view?.hideOffline()
        }
    }

    fun onPreviousClicked() {
        dispatchAction(DayPlanEvents.WorkoutSubscriptionTap)
        view?.navigateBack()
    }

    fun onNextClicked() {
        dispatchAction(DayPlanEvents.ChooseProgramTap)
        view?.openSettings()
    }

    /**
     * The fallback to today only affects the analytics event. publishDayDetails still needs both
     * the stored date and the loaded workout details.
     */
    fun onStartWorkout(continueProgress: Boolean) {
        val status = if (continueProgress) DayPlanEvents.WorkoutTapStatus.CONTINUE else DayPlanEvents.WorkoutTapStatus.START
        val date = this.date ?: LocalDate.now()
        dispatchAction(DayPlanEvents.WorkoutTap(date, status))
        publishDayDetails()
    }

    fun onWorkoutDone() {
        val date = this.date ?: LocalDate.now()
        dispatchAction(DayPlanEvents.WorkoutTap(date, DayPlanEvents.WorkoutTapStatus.DONE))
        publishDayDetails()
    }

    fun setDateAndLoad(date: String) {
        this.date = LocalDate.parse(date)
        loadDayData()
    }

    /**
     * With OZ units the large amount is 32. For ML units, or while no goal is loaded, it is 1000.
     * The achievedGoal flag compares the last loaded HydrationDetails, which addHydration never
     * changes.
     */
    fun onAddLargeWater() {
        val unit = hydrationGoal?.hydrationUnit ?: HydrationUnit.ML
        val amount = if (unit == HydrationUnit.OZ) 32 else 1000
        addHydration(amount)
        val unitName = unit.name.lowercase(Locale.getDefault())
        val achievedGoal = (hydrationGoal?.currentHydration == hydrationGoal?.goalHydration)
        dispatchAction(DayPlanEvents.AddWaterTap(amount, unitName, achievedGoal))
    }

    /**
     * Same flow as the large button, with 8 for OZ and 250 otherwise.
     */
    fun onAddSmallWater() {
        val unit = hydrationGoal?.hydrationUnit ?: HydrationUnit.ML
        val amount = if (unit == HydrationUnit.OZ) 8 else 250
        addHydration(amount)
        val unitName = unit.name.lowercase(Locale.getDefault())
        val achievedGoal = (hydrationGoal?.currentHydration == hydrationGoal?.goalHydration)
        dispatchAction(DayPlanEvents.AddWaterTap(amount, unitName, achievedGoal))
    }

    /**
     * Logs two events, then opens the hydration knowledge path as a full URL built by hostManager,
     * together with the navigation action to the help screen.
     */
    fun onHelpClicked() {
        dispatchAction(AddWaterTapEvent)
        dispatchAction(HydrationScreenEvent)
        view?.openUrl(hostManager.buildUrl(KnowledgeRoutes.hydrationPath()), ResourceIds.action_diaryFragment_to_helpFragment)
    }

    fun onIntensitySelected(index: Int) {
        val date = this.date ?: LocalDate.now()
        dispatchAction(DayPlanEvents.YourProgramTap(date, index))
        view?.openDay(index)
    }

    fun onRefresh() {
        // A refresh before any date is set does nothing (loadDayData needs the date).
        loadDayData()
    }

    /**
     * Logs the screen view with the date, falling back to today, and starts the first load.
     */
    fun onViewCreated() {
        val date = this.date ?: LocalDate.now()
        dispatchAction(DayPlanEvents.ScreenViewEvent(date))
        loadDayData()
        val activity = view?.baseActivity
        val liveData = activity?.let {
            it.lifecycleScope
        }

        // The activity's lifecycleScope is used with the app.ext debounce helper and a 3000 ms
        // delay. Mood changes reach sendMood only through this callback.
        moodCallback = liveData?.debounce(3000L) { wellbeing: WellbeingLevel -> sendMood(wellbeing) }
    }

    /**
     * Subscribes without an error handler. The analytics event is logged regardless of how the
     * request ends.
     */
    private fun sendMood(wellbeing: WellbeingLevel) {
        val next = sendWellbeing
            .run(MoodEntryUseCase.Params(wellbeing.value))
            .subscribe()
        this.addDisposable(next)
        dispatchAction(DayPlanEvents.FrameOfMindTap(wellbeing.value))
    }

    fun onMoodChanged(wellbeingEntry: WellbeingLevel) {
        moodCallback?.invoke(wellbeingEntry)
    }

    /**
     * Counterpart to the addListener call in setDate. Each setDate call adds the listener again.
     */
    fun unregisterNetworkListener() {
        networkConnectionChecker.removeListener(this)
    }

    /**
     * Returns silently unless both the date and workoutDetails are present. The date is formatted
     * as an ISO yyyy-MM-dd string for RequestedWorkout.
     */
    private fun publishDayDetails() {
        val dateFormatted = (date ?: return).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val d = workoutDetails ?: return
        val workout = RequestedWorkout(
            dateFormatted,
            d.programName,
            d.workoutId,
            d.workoutName,
            d.workoutImage,
            d.workoutTime,
            d.exerciseCount,
        )
        view?.openWorkout(workout)
    }

    private fun dispatchAction(event: AnalyticsEvent) {
        logEvent(event)
    }

    private fun logError(throwable: Throwable) {
        Logger.error(throwable)
    }

    /**
     * Returns false when the date is null or is not today's LocalDate in the system zone.
     * Hydration, mood and activity updates pass this flag to the view.
     */
    private fun isTodayAndOnline(): Boolean {
        val today = date == LocalDate.now()
        val online = networkConnectionChecker.isConnected
        return today && online
    }

    /**
     * The unit comes from the loaded goal. Before the goal loads, amounts only change
     * hydrationTotal and are not sent.
     */
    private fun sendHydrationToServer(hydration: Int) {
        val goal = hydrationGoal ?: return
        val next = sendHydration
            .run(AddHydrationUseCase.Params(hydration, goal.hydrationUnit))
            .subscribe()
        this.addDisposable(next)
    }

    /**
     * The workout, hydration and wellbeing loads always start once a date exists. The fitness
     * section additionally needs a hostActivity and fitSynchronizer.canShow. If there is no
     * hostActivity, that section is neither shown nor hidden.
     */
    private fun loadDayData() {
        val date = this.date ?: return
        loadWorkoutData(date)
        loadHydrationData(date)
        loadWellbeing(date)
        val activity = view?.hostActivity ?: return
        if (fitSynchronizer.canShow(activity)) {
            view?.showActivity()
            val next = getFitDayData
                .run(DailySummaryUseCase.DailySummaryParams(date))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showFitData(it) },
                    { handleFitDataError(it) },
                )
            this.addDisposable(next)
        } else {
            view?.hideActivity()
        }
    }

    /**
     * The emitted value replaces the local total through restoreHydration. Errors are ignored by
     * the empty handler.
     */
    fun removeLastHydration() {
        val next = removeLastHydration.run(UseCase.NoParams())
            .debounce(1000, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ restoreHydration(it) }, { })
        this.addDisposable(next)
        val achievedGoal = (hydrationGoal?.currentHydration == hydrationGoal?.goalHydration)
        dispatchAction(DayPlanEvents.RemoveWaterTap(achievedGoal))
    }

    /**
     * Because the delta equals the new total, updateProgress reports a previous fraction of 0. For
     * example, a total of 750 against a goal of 2000 gives percentage 0 and completion 0.375.
     */
    private fun restoreHydration(hydration: Int) {
        this.hydrationTotal = hydration
        updateProgress(hydration)
    }

    /**
     * Only accepts the amount if the new total stays below 99000. For example, 98500 + 1000 is
     * rejected silently with no server call or redraw, while 98500 + 250 is accepted.
     */
    private fun addHydration(amount: Int) {
        if (this.hydrationTotal + amount < 99000) {
            this.hydrationTotal += amount
            sendHydrationToServer(amount)
            updateProgress(amount)
        }
    }

    /**
     * percentage is the fraction before this change and completion the fraction after it. For
     * example, with goal 2000, total 1250 and delta 250, percentage is 0.5 and completion is
     * 0.625. A goal of 0 gives Infinity or NaN from the float divisions.
     */
    private fun updateProgress(delta: Int) {
        val goalValue = hydrationGoal ?: return
        val percentage = (hydrationTotal - delta).toFloat() / goalValue.goalHydration
        val completion = hydrationTotal.toFloat() / goalValue.goalHydration
        view?.updateHydrationProgress(hydrationTotal, percentage, completion)
    }

    /**
     * Pairs the day plan with the store's progress flag for the same day, which is formatted with
     * an English-locale yyyy-MM-dd pattern. The pair is delivered on the main thread, and errors
     * hide the workout card.
     */
    private fun loadWorkoutData(date: LocalDate) {
        val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.toDate())
        val next = getWorkoutData.run(DayPlanUseCase.Params(date))
            .zipWith(workoutJobManager.observeHasProgress(null, parsedDate)) { detailsEntity, workoutFinished ->
                Pair(
                    detailsEntity,
                    workoutFinished,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> onWorkoutDayLoaded(state.first, state.second) },
                { handleWorkoutDataError(it) },
            )
        this.addDisposable(next)
    }

    private fun resetViews() {
        view?.hideProgram()
        view?.notifyComponentReady()
    }

    /**
     * First renders the workout card according to the status, then the program header from the
     * details just cached.
     */
    private fun onWorkoutDayLoaded(details: PlanWorkoutDetails, workoutFinished: Boolean) {
        workoutDetails = details
        when (details.status) {
            WorkoutStatus.NO_WORKOUT_PLANNED -> {
                loadTrainingPlanState()
            }
            WorkoutStatus.NO_ACCESS -> {
                view?.showWorkout()
            }
            WorkoutStatus.WORKOUT_PLANNED, WorkoutStatus.WORKOUT_NOT_COMPLETED -> {
                showWorkoutDetails(details, workoutFinished)
            }
            WorkoutStatus.WORKOUT_COMPLETED -> {
                view?.updateWorkout(
                    details.programName,
                    details.workoutName,
                    details.exerciseCount,
                    details.workoutTime,
                    details.energyExpenditure,
                )
            }
            WorkoutStatus.RESTING_DAY -> {
                view?.setWorkoutTitle(details.programName)
            }
        }
        // A non-null program name hides the program picker and shows the program's id, name,
        // current day and day count. Otherwise the picker is shown.
        if (workoutDetails?.programName != null) {
            resetViews()
            view?.updateProgram(
                workoutDetails!!.programId,
                workoutDetails!!.programName!!,
                workoutDetails!!.programDay,
                workoutDetails!!.programDays,
            )
        } else {
            view?.showProgram()
        }
    }

    /**
     * Prefers the locally stored workout for the date, looked up by the ISO string of the date,
     * when the store marks it as finished. In that case the exercise count, duration and energy
     * are totalled from the store. Otherwise the plan values are shown together with the progress
     * flag from loadWorkoutData.
     */
    private fun showWorkoutDetails(details: PlanWorkoutDetails, workoutFinished: Boolean) {
        val workoutEntity = workoutJobManager.getWorkout(null, date.toString())
        if (workoutEntity != null && workoutJobManager.isFinished(workoutEntity)) {
            val exerciseCount = workoutJobManager.countCompleted(workoutEntity)
            val workoutTime = workoutJobManager.sumPreviewDuration(workoutEntity)
            val energyExpenditure = workoutJobManager.sumCompletedEnergy(workoutEntity)
            view?.updateWorkout(
                workoutEntity.programName,
                workoutEntity.title,
                exerciseCount,
                workoutTime,
                energyExpenditure,
            )
        } else {
            view?.updateWorkoutDetails(
                details.programName,
                details.workoutName,
                details.workoutImage,
                details.workoutTime,
                workoutFinished,
            )
        }
    }

    private fun handleWorkoutDataError(throwable: Throwable) {
        view?.hideWorkout()
        logError(throwable)
    }

    /**
     * Results go to onHydrationGoalLoaded on the main thread. Errors hide the hydration card.
     */
    private fun loadHydrationData(date: LocalDate) {
        val next = getHydrationData.run(DayDetailsUseCase.Params(date))
            .debounce(1000, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onHydrationGoalLoaded(it!!) },
                { handleHydrationDataError(it) },
            )
        this.addDisposable(next)
    }

    /**
     * Resets the local total to the loaded value. Passing the whole total as the delta draws
     * progress from zero up to current/goal.
     */
    private fun onHydrationGoalLoaded(hydrationDetails: HydrationDetails) {
        this.hydrationGoal = hydrationDetails
        view?.updateHydration(
            hydrationDetails.currentHydration,
            hydrationDetails.goalHydration,
            hydrationDetails.hydrationUnit,
            this.isTodayAndOnline(),
        )
        this.hydrationTotal = hydrationDetails.currentHydration
        updateProgress(hydrationTotal)
    }

    private fun handleHydrationDataError(throwable: Throwable) {
        view?.hideHydration()
        logError(throwable)
    }

    /**
     * The raw score is mapped through WellbeingLevel.fromValue before it is shown.
     */
    private fun loadWellbeing(date: LocalDate) {
        val next = getWellbeing.run(WellbeingScoreUseCase.Params(date))
            .debounce(1000L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showMood(WellbeingLevel.fromValue(it)) },
                { handleWellbeingDataError(it) },
            )
        this.addDisposable(next)
    }

    private fun handleWellbeingDataError(throwable: Throwable) {
        view?.hideWellbeing()
        logError(throwable)
    }

    /**
     * Forwards steps, hearts and their goals. Whether the section counts as today and online is
     * computed again at delivery time.
     */
    private fun showFitData(dailyFitActivity: FitDayData) {
        view?.updateActivity(
            dailyFitActivity.steps,
            dailyFitActivity.stepsGoal,
            dailyFitActivity.hearts,
            dailyFitActivity.heartsGoal,
            this.isTodayAndOnline(),
        )
    }

    private fun handleFitDataError(throwable: Throwable) {
        view?.hideActivity()
        logError(throwable)
    }

    /**
     * A date before today goes straight to PAST_DATE with no requests. A null, current or future
     * date waits for both the stored date list and the program-ended result.
     */
    private fun loadTrainingPlanState() {
        val date = this.date
        if (date != null && date.isBefore(LocalDate.now())) {
            view?.updateWorkoutState(DateRestriction.PAST_DATE)
        } else {
            val next = Observable.zip(
                workoutJobManager.listDates(),
                checkIfTrainingProgramEnded.run(UseCase.NoParams()).toObservable(),
            ) { dates, hasEnded ->
                Pair(dates, hasEnded)
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        val date2 = this.date
                        checkFutureDate(date2, result.first, result.second)
                    },
                    { logError(it) },
                )
            this.addDisposable(next)
        }
    }

    /**
     * Chooses the state shown for days without a planned workout. A null date gives
     * FUTURE_TRAINING_SELECT. A date after the last listed scheduled day gives
     * FUTURE_PROGRAM_SELECT.
     */
    private fun checkFutureDate(
        date2: LocalDate?,
        scheduledDates: List<String>,
        completedScheduledWorkout: Boolean,
    ) {
        if (date2 == null) {
            view?.updateWorkoutState(DateRestriction.FUTURE_TRAINING_SELECT)
            return
        }
        // -1 is the default when no program id is stored.
        val selectedProgramId = preferences.getInt("pref-program-selected-id", -1)
        val firstScheduledDate = scheduledDates.lastOrNull()
        if (firstScheduledDate != null) {
            val date = DateHelper.parseDate(firstScheduledDate)
            // An unparsable first date leaves the workout state untouched
            val longDate = date?.time ?: return
            if (date2.isAfter(Instant.ofEpochMilli(longDate).atZone(ZoneId.systemDefault()).toLocalDate())) {
                view?.updateWorkoutState(DateRestriction.FUTURE_PROGRAM_SELECT)
                return
            }
        }
        // For example, if the workout is not completed and the stored id is 5, the result is
        // FUTURE_TRAINING_SELECT. If no id is stored, or the program has ended, the result is
        // FUTURE_PROGRAM_SELECT.
        if (!completedScheduledWorkout && selectedProgramId != -1) {
            view?.updateWorkoutState(DateRestriction.FUTURE_TRAINING_SELECT)
        } else {
            view?.updateWorkoutState(DateRestriction.FUTURE_PROGRAM_SELECT)
        }
    }

    /**
     * Same behaviour as onRefresh, so it also does nothing before a date is set.
     */
    fun refresh() {
        loadDayData()
    }

    companion object
}
