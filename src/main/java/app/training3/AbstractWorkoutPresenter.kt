/*
 * Drives a training-day screen: it fetches a workout by a selected date or by a workout id,
 * restores each exercise's completed and skipped flags, saves the mapped details entity, then
 * watches download job streams to switch the view between not ready, downloading, failed, paused,
 * ready and finished. The fields workoutId, date and currentTrainingDay are shared by every step.
 * A date or id must be set (selectDate, setDate, setWorkoutId) before onRefresh, resetState or
 * refreshIfSelected can load anything. Binding a workout ends in refreshWorkoutState, which starts
 * the job and progress subscriptions; prepareDownload reacts to the same streams to start
 * downloads or open the workout.
 */
package app.training3

import android.annotation.SuppressLint
import android.os.Bundle
import app.analytics.FinishedTrainingEvent
import app.analytics.RepeatDayEventEmpty
import app.analytics.TrainingDayDetailsEvent
import app.analytics.TrainingDayFinishedEvent
import app.analytics.TrainingDetailsEvent
import app.analytics.TrainingRepeatFinishedEvent
import app.analytics.TrainingStartEvent
import app.generated.ResourceIds
import app.locale.LanguageManager
import app.mapper.TrainingRepository
import app.mvp.BasePresenter
import app.training2.SingleWorkoutDetails
import app.training2.TrainingDay
import app.training2.Workout
import app.ui.flow.Callback2
import app.ui.flow.Router
import app.workouts.store.WorkoutStore
import download.StatusPublisher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pl.lanvovio.dietandtraining.architecture.exception.WorkoutDownloadException
import pl.lanvovio.dietandtraining.data.database.realm.FileEntity
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import network.PreferencesWrapper
import timber.log.Timber
import pl.lanvovio.dietandtraining.core.ConnectionReceiver
import widgets.DateHelper

abstract class AbstractWorkoutPresenter(
    private val workoutJobManager: WorkoutStore,
    private val downloadProgressEvents: StatusPublisher,
    private val preferences: PreferencesWrapper,
    private val languageManager: LanguageManager,
    private val trainingsDataService: TrainingRepository,
    private val inAppReview: Router
) : BasePresenter<TrainingDayView>(), Callback2 {

    /**
     * Workout last bound by bindWorkout or bindTrainingDay; it supplies the ids for analytics
     * events and is cleared by resetState.
     */
    private var currentTrainingDay: Workout? = null
    /**
     * Keys every store lookup and progress filter; it is set from the bound workout's trainingId
     * and cleared by selectDate, so after a date selection the id is known only once the fetch
     * returns.
     */
    private var workoutId: Int? = null
    /**
     * Selected day as a string parsed by DateHelper; when non-null, loadTrainingData fetches by
     * date and ignores workoutId.
     */
    private var date: String? = null
    /**
     * Makes loadTrainingDay log its analytics event at most once per load; loadTrainingData sets
     * it back to false before each fetch.
     */
    private var isLoading = false
    /**
     * Held so that a new job or progress subscription can dispose the previous one instead of
     * stacking; each is also added to the presenter's disposables.
     */
    private var jobsDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null

    /**
     * Shows a value only while the entity is marked as started and progress is below 100; for
     * example 100, or an entity whose download never started, leaves the view unchanged.
     */
    private fun updateDownloadProgress() {
        val workoutDetailsEntity = getWorkoutEntity()
        val progress = workoutJobManager.getCompletionPercent(workoutId, date)
        val isStarted = workoutDetailsEntity?.isStartedDownloading ?: false
        val shouldShowProgress = progress < 100 && isStarted
        if ((shouldShowProgress) && workoutDetailsEntity != null) {
            view?.showDownloadingProgress(progress.toFloat())
        }
    }

    private fun loadTrainingDay(workout: Workout) {
        // A second call within the same load returns here without logging.
        if (isLoading) return
        isLoading = true
        // An undated, unlocked workout logs the generic details event; a dated or locked one logs
        // the day event together with its program id.
        if (date == null && !workout.isLocked) {
            val trainingId = workout.trainingId
            logEvent(TrainingDetailsEvent(trainingId))
        } else {
            val programId = workout.programId
            val trainingId = workout.trainingId
            logEvent(TrainingDayDetailsEvent(programId, trainingId))
        }
    }

    private fun navigateToTraining() {
        val bundle = Bundle()
        bundle.putInt(KEY_TRAINING_ID, preferences.getInt(KEY_PROGRAM_SELECTED_ID, 0))
        val trainingId = currentTrainingDay?.trainingId ?: 0
        // This put replaces the value stored under the same key just above, so the bundle carries
        // the current day's training id, or 0 when no day is bound.
        bundle.putInt(KEY_TRAINING_ID, trainingId)
        logEvent(RepeatDayEventEmpty, bundle)
    }

    /**
     * Ends a loading phase: hides the spinner and tells the view the component can be shown; it
     * runs after every bind and on fetch errors.
     */
    private fun resetLoadingState() {
        view?.hideLoading()
        view?.notifyComponentReady()
    }

    private fun loadTrainingData() {
        isLoading = false
        // A selected date takes priority, and the id branch runs only when date is null. If the
        // date is set but does not parse, nothing is fetched and the id is not tried either.
        date?.let { date ->
            val newDate = DateHelper.parseDate(date)
            if (newDate != null) {
                view?.showLoading()
                addDisposable(
                    trainingsDataService.fetchTrainingForDate(
                        newDate, { trainingPlan ->
                            view?.setProgramName(trainingPlan.programName)
                            // Binding happens before logging, and the fetched day's own trainingId
                            // becomes workoutId.
                            bindTrainingDay(trainingPlan.day, date)
                            loadTrainingDay(trainingPlan.day)
                        }, {
                            // No error is shown on failure: the view's error state is cleared and
                            // loading ends.
                            view?.clearError()
                            resetLoadingState()
                        }
                    )
                )
            }
        } ?: workoutId?.let { id ->
            view?.showLoading()
            addDisposable(
                trainingsDataService.fetchEmptyResult(
                    id, {
                        bindWorkout(it)
                        loadTrainingDay(it)
                    }, {
                        view?.clearError()
                        resetLoadingState()
                    }
                )
            )
        }
    }

    /**
     * Merges the store's job streams into one side-effect-only subscription that maps file states
     * onto view states. Every stream passes only true values except observeStarted, which reacts
     * when the workout is not started; ignoreElements discards the values themselves.
     */
    @SuppressLint("CheckResult")
    private fun subscribeToJobs() {
        val workoutFiles = getWorkoutFiles()
        val subscription2 =
            workoutJobManager
                .observeAllCompleted(workoutFiles)
                .filter { it }
                .doOnNext {
                    val workoutDetails = getWorkoutEntity()
                    // Finished means the store reports it, or a dated day already has a done time
                    // and no stored progress, for example a day completed earlier and opened
                    // again.
                    if (workoutJobManager.isFinished(workoutDetails) || (date != null && workoutDetails?.workoutDoneAt != null && !workoutJobManager.hasProgress(
                            workoutDetails.workoutId,
                            workoutDetails.date
                        ))
                    ) {
                        view?.showFinished()
                    } else if (workoutJobManager.hasAnyProgress(workoutDetails)) {
                        view?.showPaused()
                    } else {
                        view?.showReady()
                    }
                }
                .mergeWith(workoutJobManager.observeStarted(workoutId, date).filter { !it }
                    .doOnNext { view?.showNotReady() })
                .mergeWith(workoutJobManager.observeAllInitialized(workoutFiles).filter { it }
                    .doOnNext { view?.showNotReady() })
                .mergeWith(workoutJobManager.observeFailed(workoutFiles).filter { it }
                    .doOnNext { view?.showDownloadingNotCompleted() })
                .mergeWith(workoutJobManager.observeDownloadStarted(workoutFiles).filter { it }
                    .doOnNext {
                        view?.showDownloading()
                        updateDownloadProgress()
                    })
                .mergeWith(workoutJobManager.observeInitialized(workoutFiles).filter { it }
                    .doOnNext { view?.showNotReady() })
                .ignoreElements()
                .subscribe()
        // Replaces any earlier job subscription, so repeated refreshes do not leave several copies
        // updating the view.
        jobsDisposable?.dispose()
        jobsDisposable = subscription2
        addDisposable(subscription2)
    }

    private fun startDownloadingDay() {
        val id = workoutId
        // Without an id, no download starts, the exception goes to Timber.e and no event is
        // logged.
        if (id == null) {
            val throwable = WorkoutDownloadException(
                "startDownloadingDay() error - Cannot start a workout download (date: ${getDate()}). Workout ID is null"
            )
            Timber.e(throwable)
            return
        }
        // Online, the workout is flagged as started and deleteFiles runs for this id and date;
        // offline only an error is shown and the flag is left unchanged.
        if (ConnectionReceiver.isConnected) {
            view?.showDownloading()
            workoutJobManager.setStartedDownloading(id, date, true)
            workoutJobManager.deleteFiles(id, date)
        } else {
            view?.showErrorResId(ResourceIds.noConnectionError)
        }

        // The analytics event is logged whether or not the download started, with hasRecords true
        // when the day has a done time.
        currentTrainingDay?.let {
            val programId = it.programId
            val trainingId = it.trainingId
            val hasRecords = it.workoutDoneAt != null
            logEvent(TrainingDayFinishedEvent(programId, trainingId, hasRecords))
        }
    }

    private fun getWorkoutEntity(): WorkoutDetailsEntity? {
        return workoutJobManager.getWorkout(workoutId, date)
    }

    private fun getWorkoutFiles(): List<FileEntity> {
        val files = workoutJobManager.getFiles(workoutId, date)
        return files
    }

    /**
     * True only when the stored workout has both ending audio and ending photos; a missing entity,
     * or an empty or null list of either, gives false.
     */
    protected fun hasEndingMedia(): Boolean {
        val workout = workoutJobManager.getWorkout(workoutId, date) ?: return false
        val audioFiles = workout.endingAudio
        val photosFiles = workout.endingPhotos
        return !audioFiles.isNullOrEmpty() && !photosFiles.isNullOrEmpty()
    }

    /**
     * Binds a workout fetched by id: it sets workoutId, restores each exercise's completed and
     * skipped flags from the store for the current date, and collects the skipped ids into
     * exercisesSkipped before showing the workout.
     */
    protected open fun bindWorkout(workout: SingleWorkoutDetails) {
        workoutId = workout.trainingId
        val skippedExercises = mutableListOf<String>()
        workout.exerciseGroups?.forEach { group ->
            group.exercises.forEach { exercise ->
                exercise.isCompleted = workoutJobManager.isExerciseCompleted(workout.trainingId, date, exercise.uniqueId)
                exercise.setSkipped(workoutJobManager.isExerciseSkipped(workout.trainingId, date, exercise.uniqueId))
                if (exercise.isSkipped()) {
                    skippedExercises.add(exercise.uniqueId)
                }
            }
        }
        workout.exercisesSkipped = skippedExercises
        currentTrainingDay = workout
        view?.showTrainingDay(workout)
        resetLoadingState()
        // The mapping runs on the io scheduler and writes the first group's type to preferences;
        // doOnSubscribe runs earlier, on the subscribing thread. On success the entity is saved
        // and the job streams start. On error, details already stored for this id and date still
        // allow the refresh; otherwise handleError3 reports the error.
        addDisposable(
            Observable.just(workout)
                .map {
                    val groups = it.exerciseGroups
                    if (!groups.isNullOrEmpty()) {
                        preferences.putString(KEY_SELECTED_PROGRAM_TYPE, groups[0].getType().name)
                        preferences.putString(KEY_CURRENT_GROUP_TYPE, groups[0].getType().name)
                    }
                    WorkoutDetailsEntity.Mapper.from(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.clearLoading()
                    view?.finishView()
                    view?.showLoading()
                }
                .subscribe(
                    {
                        resetLoadingState()
                        workoutJobManager.saveWorkout(it)
                        refreshWorkoutState()
                    }, {
                        resetLoadingState()
                        if (workoutJobManager.hasDetails(workoutId, date)) {
                            refreshWorkoutState()
                        } else {
                            handleError3(it)
                        }
                    }
                )
        )
    }

    /**
     * Binds a day fetched by date. A day with a done time and no stored progress takes its flags
     * from its own exercisesSkipped list: an id in the list is skipped, any other id is completed,
     * and a null list leaves both flags false. Otherwise the flags come from the store.
     */
    protected open fun bindTrainingDay(trainingDay: TrainingDay, date: String) {
        workoutId = trainingDay.trainingId
        val hasProgress = workoutJobManager.hasProgress(trainingDay.trainingId, date)
        if ((!hasProgress && trainingDay.workoutDoneAt != null)) {
            trainingDay.exerciseGroups?.forEach { group ->
                group.exercises.forEach { exercise ->
                    val trainingDayExercisesSkipped = trainingDay.exercisesSkipped
                    exercise.isCompleted = if (trainingDayExercisesSkipped != null && !trainingDayExercisesSkipped.contains(
                            exercise.uniqueId
                        )
                    ) true else false
                    exercise.setSkipped(if (trainingDayExercisesSkipped != null && trainingDayExercisesSkipped.contains(
                            exercise.uniqueId
                        )
                    ) true else false)
                }
            }
        } else {
            trainingDay.exerciseGroups?.forEach { group ->
                group.exercises.forEach { exercise ->
                    exercise.isCompleted = workoutJobManager.isExerciseCompleted(trainingDay.trainingId, date, exercise.uniqueId)
                    exercise.setSkipped(workoutJobManager.isExerciseSkipped(trainingDay.trainingId, date, exercise.uniqueId))
                }
            }
        }
        currentTrainingDay = trainingDay
        view?.showTrainingDay(trainingDay)
        resetLoadingState()
        addDisposable(
            Observable.just(trainingDay)
                .map {
                    val groups = it.exerciseGroups
                    if (!groups.isNullOrEmpty()) {
                        preferences.putString(KEY_SELECTED_PROGRAM_TYPE, groups[0].getType().name)
                        preferences.putString(KEY_CURRENT_GROUP_TYPE, groups[0].getType().name)
                    }
                    WorkoutDetailsEntity.Mapper.from(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.clearLoading()
                    view?.finishView()
                    view?.showLoading()
                }
                .subscribe(
                    {
                        resetLoadingState()
                        // The entity gets the selected date before it is saved; bindWorkout saves
                        // its entity without setting one.
                        it.date = date
                        workoutJobManager.saveWorkout(it)
                        refreshWorkoutState()
                    }, {
                        resetLoadingState()
                        if (workoutJobManager.hasDetails(workoutId, date)) {
                            refreshWorkoutState()
                        } else {
                            handleError3(it)
                        }
                    }
                )
        )
    }

    /**
     * Handles the start action using the same streams as subscribeToJobs: a not-started,
     * initialized or failed state restarts the download, and once all files are complete the
     * matching event is logged and the workout opens. The subscription is not kept in
     * jobsDisposable, so each call adds another one.
     */
    fun prepareDownload() {
        val workoutFiles = getWorkoutFiles()
        val subscription3 =
            workoutJobManager
                .observeAllCompleted(workoutFiles)
                .filter { it }
                .doOnNext {
                    val workoutDetails = getWorkoutEntity()
                    // A finished workout has its stored progress removed and its data reloaded
                    // before the repeat event is logged; partial progress logs the
                    // finished-training event, and no progress logs the start event.
                    if (workoutJobManager.isFinished(workoutDetails)) {
                        cancelDownload()
                        loadTrainingData()
                        currentTrainingDay?.let {
                            logEvent(TrainingRepeatFinishedEvent(it.programId, it.trainingId, it.workoutDoneAt != null))
                        }
                    } else if (workoutJobManager.hasAnyProgress(workoutDetails)) {
                        currentTrainingDay?.let {
                            logEvent(FinishedTrainingEvent(it.programId, it.trainingId, it.workoutDoneAt != null))
                        }
                    } else {
                        currentTrainingDay?.let {
                            logEvent(TrainingStartEvent(it.programId, it.trainingId, it.workoutDoneAt != null))
                        }
                    }
                    // Once all files are complete the workout opens in every branch, as long as an
                    // id is set.
                    workoutId?.let { id ->
                        view?.openWorkout(id, getDate())
                    }
                }
                .mergeWith(workoutJobManager.observeStarted(workoutId, date).filter { !it }
                    .doOnNext { startDownloadingDay() })
                .mergeWith(workoutJobManager.observeAllInitialized(workoutFiles).filter { it }
                    .doOnNext { startDownloadingDay() })
                .mergeWith(workoutJobManager.observeFailed(workoutFiles).filter { it }
                    .doOnNext { startDownloadingDay() })
                .mergeWith(workoutJobManager.observeDownloadStarted(workoutFiles).filter { it })
                .mergeWith(workoutJobManager.observeInitialized(workoutFiles).filter { it }
                    .doOnNext { startDownloadingDay() })
                .ignoreElements()
                .subscribe(
                    {
                    }, {
                        handleError3(it)
                    }
                )
        addDisposable(subscription3)
    }

    /**
     * Clearing the id makes the next load fetch by this date and take the id from the result.
     */
    open fun selectDate(date: String) {
        workoutId = null
        this.date = date
    }

    /**
     * Clears the shown day and the loading guard, then reloads with whatever date or id is still
     * set.
     */
    fun resetState() {
        view?.hideContent()
        view?.showPlaceholder()
        currentTrainingDay = null
        isLoading = false
        loadTrainingData()
    }

    /**
     * Logs the repeat event for the bound day, if there is one, and then the repeat-day event
     * built by navigateToTraining.
     */
    open fun onTrainingOpened() {
        currentTrainingDay?.let {
            val programId = it.programId
            val trainingId = it.trainingId
            val hasRecords = it.workoutDoneAt != null
            logEvent(TrainingRepeatFinishedEvent(programId, trainingId, hasRecords))
        }
        navigateToTraining()
    }

    /**
     * Attaches the router only while both the view and its host activity exist.
     */
    protected fun requestInAppReview() {
        view?.hostActivity?.let {
            inAppReview.attach(it)
        }
    }

    private fun refreshWorkoutState() {
        subscribeToJobs()
        observeDownloadProgress()
    }

    /**
     * Forwards progress for this workout and date, and an event with a null id applies to any
     * workout. The date filter uses equality, so a null date matches only events whose date is
     * null. An end event re-subscribes the job streams to recompute the view state, and stream
     * errors are ignored.
     */
    private fun observeDownloadProgress() {
        val subscription1 = downloadProgressEvents.status
            .filter { it.id == null || it.id == workoutId }
            .filter { it.date == date }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                if (!it.isEnd) {
                    view?.showDownloading()
                    view?.showDownloadingProgress(it.progress)
                } else {
                    subscribeToJobs()
                }
            }, {}
            )
        progressDisposable?.dispose()
        progressDisposable = subscription1
        addDisposable(subscription1)
    }

    protected fun getDate(): String? {
        return date
    }

    protected fun getWorkoutId(): Int? {
        return workoutId
    }

    protected fun getCurrentTrainingDay(): Workout? {
        return currentTrainingDay
    }

    /**
     * prepareDownload calls this before reloading a finished workout.
     */
    protected fun cancelDownload() {
        workoutJobManager.removeProgress(workoutId, date)
    }

    open fun onRefresh() {
        loadTrainingData()
    }

    protected fun setDate(date: String?) {
        this.date = date
    }

    protected fun setWorkoutId(workoutId: Int?) {
        this.workoutId = workoutId
    }

    protected fun refreshDownloadState() {
        view?.openTrainingDayDetails(workoutId, date)
    }

    /**
     * Registers this presenter with the router as its Callback2.
     */
    open fun attachInAppReview() {
        inAppReview.register(this)
    }

    /**
     * Reloads only when a date or id is selected.
     */
    open fun refreshIfSelected() {
        if (workoutId != null || date != null) {
            loadTrainingData()
        }
    }

    /**
     * Keeps the date and id: resetState clears the shown day and reloads it. With neither set,
     * nothing happens.
     */
    open fun clearSelection() {
        if (workoutId != null || date != null) {
            resetState()
        }
    }

    /**
     * Keys for the argument bundle and for preference entries. The program-selected key is read
     * with a default of 0, and both type keys receive the first exercise group's type name.
     */
    private companion object {
        const val KEY_TRAINING_ID = "Training_ID"
        const val KEY_PROGRAM_SELECTED_ID = "pref-program-selected-id"
        const val KEY_SELECTED_PROGRAM_TYPE = "pref-selected-program-type"
        const val KEY_CURRENT_GROUP_TYPE = "pref_current_group_type"
    }

}
