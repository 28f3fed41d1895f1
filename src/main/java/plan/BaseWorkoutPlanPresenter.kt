/*
 * Drives a workout-plan screen in which subclasses supply loadDates and showWorkout, and the base
 * class turns a list of date items into one selected date. persistDateModels saves each item of
 * dateModels to Realm on an IO thread and then hands the list to onDatesQueried on the main
 * thread. If that fails, subscribeToDates reads the dates from the WorkoutStore instead. Both
 * paths end in setDates, which picks the item matching selectedDate, else the first item for today
 * or later, else the last item. It then calls showWorkout through selectDateAt, and selectedDate
 * is the mutable state this flow and the subclasses share.
 */
package plan

import app.analytics.TrainingSettingsTapEvent
import androidx.lifecycle.LifecycleCoroutineScope
import app.generated.AppConfig
import app.info.BuildVariant
import app.model.CheckableItem
import widgets.DateHelper
import fitness.HealthCompletedEvent
import app.progress.RatingPrompt
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.mvp.BasePresenter
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import network.PreferencesWrapper
import app.diet.TrainingProgramMetadata
import app.mapper.TrainingRepository
import app.training.TrainingExpiryUseCase
import app.training.TrainingSubscriptionUseCase
import app.training.TrainingsInRangeUseCase
import app.workouts.store.WorkoutStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Abstract presenter: subclasses must implement loadDates, onDatesChanged and showWorkout, and the
 * view may be null, so every view call here is null-safe.
 */
@Suppress("detekt:NestedBlockDepth")
abstract class BaseWorkoutPlanPresenter(
    private val workoutJobManager: WorkoutStore,
    private val trainingsDataService: TrainingRepository,
    protected val preferences: PreferencesWrapper,
    private val fitSynchronizer: RatingPrompt,
    private val checkIfAfterLastTraining: TrainingExpiryUseCase,
    private val getActiveProgramMetadata: TrainingSubscriptionUseCase,
    private val getWorkoutPlanDates: TrainingsInRangeUseCase
) : BasePresenter<WorkoutPlanView2>() {

    /**
     * Starts as today in AppConfig.datePattern(); it is parsed back with DateHelper.parseDate, so
     * any value written here must stay in a format that parser accepts.
     */
    protected var selectedDate: String = LocalDate.now().format(DateTimeFormatter.ofPattern(AppConfig.datePattern()))

    /**
     * Stays null until a subclass's loadDates fills it; persistDateModels dereferences it with !!,
     * so loadDates must set it before calling that method.
     */
    protected var dateModels: List<CheckableItem>? = null
    private var lastWorkout: TrainingProgramMetadata? = null
    /**
     * When true, resumed calls showWorkout directly and skips loadDates and the persistence
     * pipeline.
     */
    protected var syncPending = false

    open fun refreshWorkoutPlan() {
        logEvent(HealthCompletedEvent)
        view?.showErrorDialog()
    }

    /**
     * A null date leaves selectedDate unchanged, and nothing is shown again here.
     */
    open fun onDateChanged(date: String?) {
        date?.let {
            selectedDate = it
        }
    }

    abstract fun onDatesChanged()

    open fun clearDates() {
        dateModels = null
    }

    open fun onNoDates() {
        view?.hideLoading()
    }

    abstract fun loadDates()

    protected open fun setDates(dateModels: List<CheckableItem>) {
        selectInitialDate(dateModels)
    }

    open fun onDetach() {
        // do nothing for default implementation
    }

    open fun paused() {
    }

    /**
     * Clears stored progress for the current selectedDate and asks the view to refresh.
     */
    open fun syncSelectedDate() {
        scheduleSync(selectedDate)
    }

    /**
     * The list is emitted once and split into items so saveDateModel runs per item on the IO
     * thread; toList regroups them so onDatesQueried gets the whole list on the main thread.
     * Errors go to onDatesError, and the subscription is tracked in disposables.
     */
    protected fun persistDateModels() {
        val disposable = Observable.just(dateModels!!)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::onSaveStarted)
            .flatMapIterable(::dateModelsAsIterable)
            .doOnNext(::saveDateModel)
            .toList()
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDatesQueried, ::onDatesError)
        disposables.add(disposable)
    }

    /**
     * Reloads the plan data.
     */
    open fun reloadPlan() {
        view?.clearLoading()
        loadDates()
    }

    /**
     * Shows lastWorkout again if one is held; otherwise it does nothing.
     */
    open fun disposeRequest() {
        lastWorkout?.let {
            view?.showProgram(it)
        }
    }

    open fun resumed(lifecycleScope: LifecycleCoroutineScope) {
        // A pending example workout needs no date lookup, so it is shown at once; otherwise dates
        // are loaded and persisted.
        if (syncPending) {
            showWorkout()
        } else {
            loadDates()
        }

        // prompt for fit synchronization
        val context = view?.hostActivity
        if (context != null) {
            // The prompt appears at most once: the flag is read here and written just before the
            // view opens synchronization.
            val didntShow = !preferences.getBoolean("pref_fit_sync_prompt_shown", false)
            val canPrompt = !fitSynchronizer.canShow(context)
            val wouldAddValue = BuildVariant.isGoogle()

            if (didntShow && canPrompt && wouldAddValue) {
                // The two-second delay runs in the lifecycle scope, so it is cancelled with that
                // lifecycle; the view call is made on the main dispatcher.
                lifecycleScope.launch {
                    delay(2000)
                    withContext(Dispatchers.Main) {
                        preferences.putBoolean("pref_fit_sync_prompt_shown", true)
                        view?.openSynchronization()
                    }
                }
            }
        }
    }

    /**
     * Selects the date at the given index and shows its workout.
     */
    protected open fun selectDateAt(index: Int) {
        // get throws for an index outside dateModels; a null date keeps the previous selectedDate,
        // but showWorkout runs either way.
        dateModels?.get(index)?.date?.let {
            selectedDate = it
        }
        showWorkout()
    }

    open fun loadWorkoutsForSelectedDate() {
        // The !! throws if DateHelper.parseDate returns null for selectedDate.
        val trainingDate = DateHelper.parseDate(selectedDate)!!
        // Both callbacks show selectedDate, so the view updates even when the fetch fails; only
        // success logs the program and training ids.
        addDisposable(
            trainingsDataService.fetchTrainingForDate(
                date = trainingDate, onNext = {
                    logEvent(TrainingSettingsTapEvent(it.day.programId, it.day.trainingId))
                    view?.showDate(selectedDate)
                }, onError = {
                    view?.showDate(selectedDate)
                }
            )
        )
    }

    abstract fun showWorkout()

    /**
     * Unlike onDatesReceived, this calls onDatesChanged on both branches, including when an empty
     * list sends the view back.
     */
    private fun onDatesQueried(dateModels: List<CheckableItem>) {
        if (dateModels.isNotEmpty()) {
            view?.clearLoading()
            setDates(dateModels.filterNotNull())
        } else {
            view?.onBack()
        }
        onDatesChanged()
    }

    /**
     * Falls back to reading dates from the store when saving fails.
     */
    private fun onDatesError(e: Throwable) {
        Logger.logError(e)
        subscribeToDates()
    }

    private fun selectInitialDate(dateModels: List<CheckableItem>) {
        // Exact match first; only when no item equals selectedDate does the upcoming-date search
        // run.
        var selected = selectMatchingDate(dateModels)
        if (!selected) {
            selectNextUpcomingDate(dateModels)
        }
    }

    @Suppress("detekt:ReturnCount", "detekt:NestedBlockDepth")
    private fun selectMatchingDate(dateModels: List<CheckableItem>): Boolean {
        for (dateModel in dateModels) {
            try {
                val selectedDay = DateHelper.parseDate(selectedDate)
                val dateModelDate = DateHelper.parseIsoDate(dateModel.date)
                if (dateModelDate?.compareTo(selectedDay) == 0) {
                    val index = dateModels.indexOf(dateModel)
                    selectDateAt(index)
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return false
    }

    @Suppress("detekt:NestedBlockDepth")
    private fun selectNextUpcomingDate(dateModels: List<CheckableItem>) {
        var selected = false

        // Truncated to midnight so an item dated today compares equal and counts as upcoming.
        val nowWithoutTime = DateHelper.truncateToDay(Calendar.getInstance().time)
        for (dateModel in dateModels) {
            try {
                val dateModelDate = DateHelper.parseIsoDate(dateModel.date)
                if (dateModelDate != null && (nowWithoutTime.compareTo(dateModelDate) == 0 ||
                    dateModelDate.after(nowWithoutTime))
                ) {
                    val index = dateModels.indexOf(dateModel)
                    selectDateAt(index)
                    selected = true
                    break
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        // if workout has not been found display the last one.
        if (!selected && dateModels.isNotEmpty()) {
            selectDateAt(dateModels.size - 1)
        }
    }

    private fun subscribeToDates() {
        // Store dates are split into single strings, unparseable ones are dropped, and the rest
        // are wrapped as unchecked CheckableItems. They are then collected into one list on IO and
        // delivered to onDatesReceived on the main thread.
        val disposable = workoutJobManager.listDates()
            .flatMapIterable(this@BaseWorkoutPlanPresenter::listAsIterable)
            .filter(this@BaseWorkoutPlanPresenter::isValidDate)
            .map(this@BaseWorkoutPlanPresenter::toDateModel)
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this@BaseWorkoutPlanPresenter::onDatesReceived, this@BaseWorkoutPlanPresenter::onSelectDayError)
        disposables.add(disposable)
    }

    private fun isValidDate(date: String): Boolean {
        try {
            // A new formatter per call, since SimpleDateFormat is not thread-safe and this runs on
            // an IO thread; parse reads from the start of the string and need not consume all of
            // it.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            return simpleDateFormat.parse(date) != null
        } catch (e: ParseException) {
            // A bad stored date is logged and filtered out instead of failing the whole stream.
            Logger.log(
                e,
                "Prevented crash - check try catch viability at crashlytics! " +
                        "(ANDROID-254: bug fix - wrong date saved in database)"
            )
            return false
        }
    }

    /**
     * An empty list clears the error state, and onDatesChanged fires only when dates were set.
     */
    private fun onDatesReceived(dateModels: List<CheckableItem>) {
        if (dateModels.isNotEmpty()) {
            view?.clearLoading()
            setDates(dateModels.filterNotNull())
            onDatesChanged()
        } else {
            view?.clearError()
        }
    }

    private fun toDateModel(date: String): CheckableItem {
        return CheckableItem(date, false)
    }

    private fun onSelectDayError(e: Throwable) {
        Logger.log(e, "Select day error: ")
    }

    /**
     * Runs at subscription time, before any item is saved.
     */
    private fun onSaveStarted(disposable: Disposable) {
        view?.clearLoading()
    }

    private fun saveDateModel(dateModel: CheckableItem) {
        // Each call opens its own Realm instance on the calling IO thread and closes it in
        // finally.
        val realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()
            // if we already have this workout, don't override detailed information
            val existingElement = realm.where(WorkoutDetailsEntity::class.java)
                .equalTo("date", dateModel.date)
                .findFirst()

            // A date-only entity is inserted only when none exists for that date, and a found one
            // is left untouched.
            if (existingElement == null) {
                val workoutDetailsEntity = WorkoutDetailsEntity()
                workoutDetailsEntity.date = dateModel.date
                workoutDetailsEntity.isOnlyDate = true
                realm.copyToRealmOrUpdate(workoutDetailsEntity)
                realm.commitTransaction()
            } else {
                realm.cancelTransaction()
            }
        } finally {
            // Covers an exception thrown between beginTransaction and commit or cancel, so no
            // transaction stays open when the instance is closed.
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            realm.close()
        }
    }

    /**
     * Identity helpers that let flatMapIterable take method references.
     */
    private fun dateModelsAsIterable(dateModels: List<CheckableItem>): Iterable<CheckableItem> = dateModels

    private fun listAsIterable(dateModels: List<String>): Iterable<String> = dateModels

    private fun scheduleSync(fullDate: String) {
        workoutJobManager.removeProgress(null, fullDate)
        view?.refreshPlan()
    }
}
