/*
 * Drives a workout player screen: it loads a stored workout into a PlayerWorkout, resumes at the
 * first exercise the store lists as neither completed nor skipped, and tells the
 * ExerciseDetailsScreen view which video, audio, teaser, break or yoga content to show. Navigation
 * calls move the group and exercise indices through nextPosition or moveBack, record the exercise
 * in the store and in workout.history, then render again through showCurrentStep. When the indices
 * pass the last exercise, the session is saved to the progress repository and completion goes
 * through one of two use cases, after which the store marks the workout done. Timer subscriptions
 * live in their own CompositeDisposable, so step changes can cancel them without touching the
 * Spotify and completion requests held by the base presenter. Most public methods read the
 * lateinit workout, so loadWorkout must succeed first.
 */
package app.workout.player

import android.view.KeyEvent
import app.R
import app.analytics.BaseTrainingEvent
import app.analytics.ExerciseChangeTapEvent
import app.analytics.PauseExerciseEvent
import app.analytics.PlayerSettingsEvent
import app.analytics.PreviewNextExerciseEvent
import app.analytics.ResumeExerciseTrainingEvent
import app.analytics.SelectMusicEvent
import app.analytics.TrainingDayStartEvent
import app.analytics.TrainingLanguageEvent
import app.analytics.TrainingMainDay
import app.analytics.TrainingPlayerOpenEvent
import app.analytics.TrainingPreviewEvent
import app.analytics.TrainingStartedEvent
import app.analytics.WarmUpEvent
import logging.Logger
import app.mvp.BasePresenter
import app.progress.ProgressRepository
import app.training.SetWorkoutDoneByIdUseCase
import app.training.SetWorkoutDoneUseCase
import app.ui3.RxTimer
import app.usecase3.ParamsHandler
import app.workouts.store.WorkoutStore
import app.locale.LanguageManager
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import network.PreferencesWrapper
import pl.lanvovio.dietandtraining.core.model.Audio
import pl.lanvovio.dietandtraining.data.database.realm.AudioEntity
import pl.lanvovio.dietandtraining.data.database.realm.ExerciseDetailsEntity
import spotify.SpotifyTokenService
import training2.ExerciseGroupType
import training2.ExerciseItemType
import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The view is the base presenter's nullable view, so every view?.call here is skipped when no
 * screen is attached.
 */
class WorkoutPresenter @Inject constructor(
    private val preferences: PreferencesWrapper,
    private val workoutJobManager: WorkoutStore,
    private val spotifyService: SpotifyTokenService,
    private val languageManager: LanguageManager,
    private val fitRepository: ProgressRepository,
    private val sendProgramWorkoutDone: SetWorkoutDoneUseCase,
    private val sendSingleWorkoutDone: SetWorkoutDoneByIdUseCase,
    private val audioCapturedNotify: ParamsHandler
) : BasePresenter<ExerciseDetailsScreen>() {

    /**
     * Assigned only in loadWorkout, and only when the store returns details; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var workout: PlayerWorkout
    /**
     * Becomes true once the intro audio or lector reports it is done, and is never reset to false
     * here; until then onExerciseStarted also shows the preview.
     */
    private var wasStarted = false
    /**
     * One timer is shared by the exercise and break countdowns; onPause pauses it and onResume
     * stops it.
     */
    private val rxTimer = RxTimer()
    /**
     * Remembers the group kind that startGroupActivity last logged, so warm-up, main and
     * stretching events are sent once per change of kind, not once per exercise.
     */
    private var currentGroupType: ExerciseGroupType? = null
    /**
     * Holds only the exercise and break timer subscriptions; cancelTimers clears it on manual step
     * changes so that a countdown from the previous exercise cannot fire on the new one.
     */
    private val disposables2 = CompositeDisposable()

    /**
     * Exchanges an authorization code for tokens: a result goes to view.saveTokens and any error
     * to view.onError2, and the subscription is kept by the base presenter rather than by
     * disposables2.
     */
    fun authorizeSpotify(code: String) {
        addDisposable(
            spotifyService.fetchToken(code).subscribeBy(
                onError = {
                    view?.onError2()
                },
                onNext = {
                    view?.saveTokens(it)
                }
            )
        )
    }

    /**
     * Handled the same way as authorizeSpotify, but renews the tokens from a refresh token.
     */
    fun refreshSpotifyToken(refreshToken: String) {
        addDisposable(
            spotifyService.refreshAccessToken(refreshToken).subscribeBy(
                onError = {
                    view?.onError2()
                },
                onNext = {
                    view?.saveTokens(it)
                })
        )
    }

    /**
     * Matches the tick value 9 in the ten-tick exercise countdown.
     */
    private fun isNineSeconds(takenSecondCount: Long) = takenSecondCount == 9L

    /**
     * Only tells the view it timed out and logs a SelectMusicEvent; the workout data is not loaded
     * again.
     */
    fun reloadWorkout() {
        view?.onTimeout()
        sendWorkoutFeedback()
    }

    /**
     * Builds the player state from the store and starts it; when the store returns null, the
     * current state is left as it is and only the controls are refreshed.
     */
    fun loadWorkout(id: Int, date: String?) {
        val details = workoutJobManager.getWorkout(id, date)
        if (details != null) {
            workout = PlayerWorkout(details, id, date)
            startWorkout()
        }
        updateControls()
    }

    /**
     * While not paused, the current exercise is recorded as skipped and the player steps forward;
     * while paused, which is the teaser state, the teaser is left and the step at the current
     * indices starts. Both paths log a FORWARD tap with the title of the exercise that is current
     * after the move.
     */
    fun goToNextExercise() {
        if (!workout.paused) {
            completeCurrentExercise()
        } else {
            finishWorkoutFlow()
        }
        updateControls()
        navigateWorkout(Direction.FORWARD)
    }

    fun onWorkoutRetry() {
        view?.showControls()
        sendWorkoutExit()
    }

    /**
     * Ignored while a countdown is still running. Otherwise it steps forward like goToNextExercise
     * and logs the preview event after the move, so currentExerciseTitle is the title of the
     * exercise just reached.
     */
    fun onSessionEnded() {
        if (rxTimer.isRunning()) {
            return
        }

        completeCurrentExercise()
        updateControls()

        with(workout.details) {
            logEvent(PreviewNextExerciseEvent(programId, workoutId,
                workout.currentExerciseTitle, title))
        }
    }

    /**
     * Does nothing without a current exercise. It turns sound back on after the intro muted it,
     * shows the preview only until the intro has been heard, and starts the countdown for the
     * step.
     */
    fun onExerciseStarted() {
        workout.currentExercise?.let { exercise ->
            view?.showSubtitle(exercise.title)
            view?.setSoundEnabled(true)

            if (!wasStarted) {
                view?.showPreview()
            }

            startExerciseTimer(exercise)
        }
    }

    /**
     * Yoga groups show the exercise at once. Other groups run a ten-tick countdown: the filter
     * lets through only a tick whose value is 9, which calls onPreviousExercise, and once the
     * tenth tick is taken the stream completes and the exercise is shown as yoga exercises are.
     * Both go into disposables2 so that cancelTimers stops them.
     */
    private fun startExerciseTimer(exercise: ExerciseDetailsEntity) {
        val currentGroup = workout.currentGroup

        if (currentGroup?.getType() == ExerciseGroupType.YOGA) {
            showYogaExercise(exercise)
        } else {
            val takeCount = 10L
            val observable = rxTimer.startTimer()
                .observeOn(AndroidSchedulers.mainThread())
                .take(takeCount)
                .filter { takenSecondCount ->
                    isNineSeconds(takenSecondCount)
                }

            disposables2 += observable.subscribeBy(
                onComplete = { showYogaExercise(exercise) },
                onNext = { view?.onPreviousExercise() }
            )
        }
    }

    /**
     * Marks the intro as heard, so later onExerciseStarted calls skip the preview.
     */
    fun onAudioReady() {
        view?.showRestTimer()
        wasStarted = true
    }

    /**
     * Logs the pause after updating the view; unlike onPause, it does not touch the timer.
     */
    fun onExercisePaused() {
        view?.showRestTimer()
        view?.onMediaEnded()
        view?.hideControls()

        with(workout.details) {
            logEvent(PauseExerciseEvent(programId, workoutId))
        }
    }

    /**
     * Logs the resume; the timer is not restarted here.
     */
    fun onWorkoutRestart() {
        view?.showPreview()
        view?.onMediaStopped()
        view?.setFullscreen(true)

        with(workout.details) {
            logEvent(ResumeExerciseTrainingEvent(programId, workoutId))
        }
    }

    fun onSummaryShown() = showSummary()

    /**
     * At the first exercise, back returns to the teaser, with timers cancelled and paused set to
     * true. Anywhere else it steps back one exercise and clears that exercise's skipped mark. A
     * BACKWARD tap is then logged with the title of the exercise now current.
     */
    fun onBackPressed() {
        if (workout.isAtStart()) {
            view?.onExerciseCompleted()
            cancelTimers()
            showFinishedWorkout()
        } else {
            skipCurrentExercise()
        }

        updateControls()
        navigateWorkout(Direction.BACKWARD)
    }

    /**
     * The back key advances here: while paused it leaves the teaser; otherwise it counts the
     * current exercise as completed and adds its energy.
     */
    fun onKeyPressed(code: Int) {
        if (code == KeyEvent.KEYCODE_BACK) {
            advanceToNextExercise()
        }
    }

    fun onLectorFinished() {
        wasStarted = true
    }

    /**
     * Step ends are ignored while the teaser is up.
     */
    fun onStepFinished() {
        if (!workout.paused) {
            advanceToNextExercise()
        }
    }

    fun onPause() {
        view?.onMediaStopped()
        view?.setFullscreen(true)
        pauseTimer()
    }

    /**
     * Calls stopTimer on the shared timer rather than resuming what onPause paused; the view is
     * updated only outside the teaser state.
     */
    fun onResume() {
        stopRxTimer()

        if (!workout.paused) {
            view?.onMediaEnded()
            view?.hideControls()
        }
    }

    /**
     * Turning Spotify on reloads the workout with the same id and date, which runs startWorkout
     * again: a new start timestamp, new open and start events, and a resume position read fresh
     * from the store. Turning it off only applies the Spotify and lector preferences again.
     */
    fun onSpotifyEnabledChanged(enabled: Boolean) {
        if (enabled) {
            view?.setFullscreen(false)
            loadWorkout(workout.id, workout.date)
        } else {
            applyPreferences()
        }
    }

    private fun applyPreferences() {
        applySpotifyPreference()
        applyLectorPreference()
    }

    private fun applyLectorPreference() {
        // The lector defaults to on when the preference was never set, so the view starts unmuted.
        val hasLector = preferences.getBoolean("pref-program-lector", true)
        view?.setMuted(!hasLector)
    }

    private fun applySpotifyPreference() {
        // Spotify playback defaults to off when the preference is unset.
        val enableSpotify = preferences.getBoolean("pref-program-spotify-enable", false)
        view?.setPlaying(enableSpotify)
    }

    /**
     * Leaves the teaser state: it clears paused, logs TrainingStartedEvent and renders the step at
     * the current indices without moving them.
     */
    private fun finishWorkoutFlow() {
        workout.paused = false
        sendWorkoutStarted()
        showCurrentStep()
        view?.onPlaybackFinished2()
        view?.showNextExercise()
        view?.showLoading()
    }

    /**
     * Enters the teaser state: it builds and shows the teaser, logs the preview event and sets
     * paused, which makes the next, back and step-end calls treat the player as waiting on the
     * teaser.
     */
    private fun showFinishedWorkout() {
        prepareTeaser()
        startProgramWorkout()
        workout.paused = true
    }

    /**
     * Manual forward path. It returns unchanged when the workout is finished or at the position
     * isOnLastPosition reports. Otherwise it cancels timers, records the exercise through
     * markExerciseSkipped plus history, and moves on.
     */
    private fun completeCurrentExercise() {
        if (workout.isFinished()) {
            return
        }

        if (workout.isOnLastPosition()) {
            return
        }

        cancelTimers()
        workout.currentExercise?.let(::markExerciseDone)
        moveToNextStep()
    }

    /**
     * Automatic forward path. It adds energyExpenditure to completedCount, so completedCount is an
     * energy total: two exercises of 12 and 8 give 20. The exercise is recorded through
     * markExerciseCompleted and is not added to history. There is no timer cancel and no
     * last-position check, so from the last exercise moveToNextStep can reach
     * finishWorkoutSequence.
     */
    private fun completeExerciseWithEnergy() {
        if (workout.isFinished()) {
            return
        }

        workout.currentExercise?.let {
            workout.completedCount += it.energyExpenditure
        }

        workout.currentExercise?.let(::markExerciseStarted)
        moveToNextStep()
    }

    private fun advanceToNextExercise() {
        if (workout.paused) {
            finishWorkoutFlow()
        } else {
            completeExerciseWithEnergy()
        }
    }

    /**
     * Places the indices at the first exercise the store lists as neither completed nor skipped,
     * returning as soon as it finds one. Example: group 0 with two done exercises, and group 1
     * whose first exercise is done and second is not, gives groupIndex 1 and exerciseIndex 1. When
     * every exercise is done, the indices end on the last group with exerciseIndex equal to its
     * exercise count.
     */
    private fun countCompletedExercises() {
        val workoutId = workout.details.workoutId
        val date = workout.details.date

        workout.details.exerciseGroups.forEachIndexed { groupIndex, group ->
            workout.groupIndex = groupIndex
            workout.exerciseIndex = 0

            group.exercises.forEach { exercise ->
                if (workoutJobManager.isExerciseCompleted(workoutId, date, exercise.id)
                        || workoutJobManager.isExerciseSkipped(workoutId, date, exercise.id)) {
                    workout.exerciseIndex++
                } else {
                    return
                }
            }
        }
    }

    /**
     * Reverses markExerciseDone for the back path, both in the store and in history.
     */
    private fun unmarkExerciseDone(exercise: ExerciseDetailsEntity) {
        workoutJobManager.removeSkipped(workout.id, workout.date, exercise.id)
        workout.history.remove(exercise.id)
    }

    /**
     * Records the exercise as skipped in the store and appends its id to history, which is sent
     * with the completion request.
     */
    private fun markExerciseDone(exercise: ExerciseDetailsEntity) {
        workoutJobManager.markExerciseSkipped(workout.id, workout.date, exercise.id)
        workout.history += exercise.id
    }

    private fun markExerciseStarted(exercise: ExerciseDetailsEntity) {
        workoutJobManager.markExerciseCompleted(workout.id, workout.date, exercise.id)
    }

    /**
     * Advances the indices, then either renders the new step or, once isPositionInvalid reports
     * the end, runs the finishing sequence.
     */
    private fun moveToNextStep() {
        updateIndices()

        if (!workout.isPositionInvalid()) {
            showCurrentStep()
        } else {
            finishWorkoutSequence()
        }
    }

    /**
     * Runs the event first, then the local session, then the remote completion. view.showError is
     * passed as the callback, and saveWorkoutDone calls it on success and on failure alike.
     */
    private fun finishWorkoutSequence() {
        sendProgramDone()
        saveWorkoutProgress()
        saveWorkoutDone { view?.showError() }
    }

    /**
     * Renders the step at the current indices, with group events and media first. Without an
     * exercise the rest is skipped. A regular exercise gets its title and the exercise countdown;
     * a BREAK shows the break, binds the exercise that follows it and runs a countdown of the
     * break's duration.
     */
    private fun showCurrentStep() {
        startGroupActivity()
        val currentExercise = workout.currentExercise
        showExerciseMedia()
        view?.showPreview()
        updateControls()

        if (currentExercise == null) {
            return
        }

        if (currentExercise.exerciseType != ExerciseItemType.BREAK) {
            view?.showVideoUrl(currentExercise.title)
            startExerciseTimer(currentExercise)
        } else {
            view?.onPlaybackPaused()
            view?.showExercise(currentExercise)
            view?.onSkipped()
            showCurrentExercise()
            startBreakTimer(currentExercise.duration.toLong())
        }
    }

    /**
     * The stream completes after duration minus 4 ticks, so onPlaybackFinished fires four ticks
     * before the break's nominal end: a 30-tick break finishes after 26, and a duration of 4
     * completes at once.
     */
    private fun startBreakTimer(duration: Long) {
        val observable = rxTimer.startTimer()
            .observeOn(AndroidSchedulers.mainThread())
            .take(duration - 4)

        disposables2 += observable.subscribeBy(
            onComplete = { view?.onPlaybackFinished() })
    }

    private fun updateIndices() {
        val nextPosition = nextPosition()
        workout.groupIndex = nextPosition.first
        workout.exerciseIndex = nextPosition.second
    }


    /**
     * Makes two independent choices: the first-exercise state picks showPlaybackPaused over
     * hideLoading, and the last-exercise state picks showCompleted over hidePreview.
     */
    private fun updateControls() {
        if (workout.isAtStart()) {
            view?.showPlaybackPaused()
        } else {
            view?.hideLoading()
        }

        if (workout.isOnLastExercise()) {
            view?.showCompleted()
        } else {
            view?.hidePreview()
        }
    }

    /**
     * Shows the teaser video with its duration against the remaining workout time, and shows a
     * placeholder in place of a real exercise.
     */
    private fun prepareTeaser() {
        val source = buildTeaserSource()
        view?.onMediaSkipped(source)
        view?.updateProgress(workout.details.teaser.duration, workout.remainingDuration)
        view?.showPlaybackStarted()
        view?.showLoginScreen()
        view?.hideRestTimer()
        showRestExercise()
    }

    /**
     * The placeholder is an empty ExerciseDetailsEntity titled with the teaser string resource;
     * its title stays null when no view or activity is attached.
     */
    private fun showRestExercise() {
        view?.onSkipped()
        val exercise = ExerciseDetailsEntity()
        exercise.title = view?.baseActivity?.getString(R.string.teaser_exercise_title)
        view?.showExercise(exercise)
    }

    /**
     * Used during breaks to bind the exercise that follows. It reads nextPosition without changing
     * the indices and returns at the last position.
     */
    private fun showCurrentExercise() {
        if (workout.isOnLastPosition()) {
            return
        }

        val nextPosition = nextPosition()
        with(workout.groups[nextPosition.first]) {
            val nextExercise = exercises[nextPosition.second]

            nextExercise?.let {
                view?.bindExercise(nextExercise)
            }
        }
    }

    /**
     * Shared by yoga groups and by the end of the regular ten-tick countdown.
     */
    private fun showYogaExercise(exercise: ExerciseDetailsEntity) {
        view?.onExerciseCompleted()
        view?.showExercise(exercise)
        view?.onSkipped()
    }

    private fun startProgramWorkout() {
        view?.showPreview()
        logEvent(
            TrainingPreviewEvent(
                languageManager.language,
                workout.details.programId,
                workout.details.workoutId
            )
        )
    }

    /**
     * History and indices are restored from the store before anything is rendered, because
     * rendering reads the indices. A workout with a teaser that is still at its first exercise
     * opens on the teaser. Otherwise, with or without a teaser, the step's media is shown, the
     * intro may play and the start event is logged. The lector preference is applied last.
     */
    private fun startWorkout() {
        markWorkoutStarted()
        collectDoneExerciseIds()
        countCompletedExercises()
        applySpotifyPreference()

        if (workout.hasTeaser()) {
            if (workout.isAtStart()) {
                showFinishedWorkout()
            } else {
                showExerciseMedia()
                playIntroAudio()
                sendWorkoutStarted()
            }
        } else {
            showExerciseMedia()
            playIntroAudio()
            sendWorkoutStarted()
        }

        applyLectorPreference()
    }

    /**
     * Plays the workout intro only at group 0, exercise 0, when audio files exist and the lector
     * preference is on. In every other case, including a file that cannot be opened, the step is
     * shown directly. While the intro plays, the title is shown and sound is off until
     * onExerciseStarted turns it on again. When the onMediaPrepared safe call yields null, as with
     * no view attached, the step is shown at once.
     */
    private fun playIntroAudio() {
        audioCapturedNotify.invoke(Unit)
        val hasAudioFiles = workout.details.audio?.fileEntities != null
        val lectorEnabled = preferences.getBoolean("pref-program-lector", true)

        if (workout.groupIndex != 0 || workout.exerciseIndex != 0 || !hasAudioFiles || !lectorEnabled) {
            showCurrentStep()
            return
        }

        val source = createMediaSource(workout.details.audio!!)

        if (source == null) {
            showCurrentStep()
            return
        }

        view?.showTitle(workout.details.title)
        view?.setSoundEnabled(false)
        view?.onMediaPrepared(source) ?: showCurrentStep()
    }

    /**
     * The timestamp is the session start later passed to saveSession; saveWorkoutProgress saves
     * nothing while it is 0.
     */
    private fun markWorkoutStarted() {
        workout.timestamp = System.currentTimeMillis()
        logEvent(TrainingPlayerOpenEvent(workout.details.programId))
    }

    private fun sendWorkoutStarted() {
        logEvent(TrainingStartedEvent(languageManager.language,
            workout.details.programId, workout.details.workoutId))
    }

    /**
     * The local workout shadows the field and holds only the details. The local session is saved
     * before the view opens progress, and a null date is passed as an empty string.
     */
    private fun showSummary() {
        val workout = workout.details

        saveWorkoutProgress()

        view?.showProgress(workout.programId, workout.workoutId, workout.date ?: "")
    }

    /**
     * Calls hideLoading2 only when overallPosition is 5 or more.
     */
    private fun showRatingDialog() {
        if (workout.overallPosition >= 5) {
            view?.hideLoading2()
        }
    }

    /**
     * Puts the ids the store lists as skipped into history, so skips from an earlier visit are
     * sent again with completion; ids marked only as completed are not added.
     */
    private fun collectDoneExerciseIds() {
        val workoutId = workout.details.workoutId

        workout.details.exerciseGroups?.forEach {
            it.exercises.forEach { exercise ->
                if (workoutJobManager.isExerciseSkipped(workoutId, workout.date, exercise.id)) {
                    workout.history += exercise.id
                }
            }
        }
    }

    /**
     * Uses clear rather than dispose, so the container stays usable for the next timers.
     */
    private fun cancelTimers() = disposables2.clear()

    /**
     * Steps back with moveBack, then removes the skipped mark of the exercise now current, which
     * makes it pending again in the store.
     */
    private fun skipCurrentExercise() {
        if (workout.isAtStart()) {
            return
        }

        cancelTimers()
        workout.moveBack()

        workout.currentExercise?.let(::unmarkExerciseDone)
        showCurrentStep()
    }

    /**
     * Logs a group-kind event only when the kind differs from the last one logged; stretching logs
     * TrainingLanguageEvent. Groups of none of the three kinds log nothing and leave
     * currentGroupType as it was. The local workout shadows the field with the details, hence
     * this.workout for the indices.
     */
    private fun startGroupActivity() {
        val workout = workout.details
        val languageCode = languageManager.language
        val currentGroup = this.workout.groups[this.workout.groupIndex]
        val event: BaseTrainingEvent

        if (currentGroup.isWarmUp()) {
            if (currentGroupType == ExerciseGroupType.WARMUP) {
                return
            }

            currentGroupType = ExerciseGroupType.WARMUP
            event = WarmUpEvent(languageCode, workout.programId, workout.workoutId)
        } else if (currentGroup.isMainTraining()) {
            if (currentGroupType == ExerciseGroupType.MAINTRAINING) {
                return
            }

            currentGroupType = ExerciseGroupType.MAINTRAINING
            event = TrainingMainDay(languageCode, workout.programId, workout.workoutId)
        } else if (currentGroup.isStretching()) {
            if (currentGroupType == ExerciseGroupType.STRETCHING) {
                return
            }

            currentGroupType = ExerciseGroupType.STRETCHING
            event = TrainingLanguageEvent(languageCode, workout.programId, workout.workoutId)
        } else {
            return
        }

        logEvent(event, event.params)
    }

    private fun sendWorkoutFeedback() {
        with(workout.details) {
            logEvent(SelectMusicEvent(programId, workoutId))
        }
    }

    /**
     * Builds all media for the current step. buildVideoSource receives the exercise before the
     * null check and requires it to be non-null. Each exercise audio with a file that opens is
     * queued at its start offset; start and end cues are flagged to repeat and other types are
     * not. The group is shown even without an exercise.
     */
    private fun showExerciseMedia() {
        showRatingDialog()
        updateGroupType()

        view?.onRetry()

        val currentExercise = workout.currentExercise
        val videoSource = buildVideoSource(currentExercise)
        view?.onMediaSkipped(videoSource)

        currentExercise?.let { exercise ->
            exercise.audios?.forEach { audio ->
                createMediaSource(audio)?.let { audioStream ->
                    val shouldRepeat = audio.typeSlug == Audio.TYPE_EXERCISE_START || audio.typeSlug == Audio.TYPE_EXERCISE_END
                    view?.onMediaQueued(
                        audioStream,
                        audio.start,
                        shouldRepeat
                    )
                }
            }

            view?.updateProgress(exercise.durationWithPreview, workout.remainingDuration)
            view?.showExercise(exercise)
        }

        view?.showGroup(workout.groups[workout.groupIndex])
    }

    /**
     * Stores the current group's type name under pref_current_group_type; this is skipped once the
     * indices are past the last group.
     */
    private fun updateGroupType() {
        if (!workout.isAfterLastGroup()) {
            workout.groups[workout.groupIndex].getType().let { type ->
                preferences.putString("pref_current_group_type", type.name)

                view?.showCompletion()
            }
        }
    }

    private fun sendWorkoutExit() {
        with(workout.details) {
            logEvent(PlayerSettingsEvent(programId, workoutId))
        }
    }

    /**
     * Example: when isLastInGroup is true at (0, 2), the result is (1, 0); otherwise (0, 2) gives
     * (0, 3). The pair may lie past the last group, and callers check validity afterwards.
     */
    private fun nextPosition() = if (workout.isLastInGroup()) Pair(workout.groupIndex + 1, 0)
    else Pair(workout.groupIndex, workout.exerciseIndex + 1)

    /**
     * Saves only when some energy was counted and the start time was set; a null title or
     * description becomes an empty string, and completedCount is passed as the session amount.
     */
    private fun saveWorkoutProgress() {
        if (workout.completedCount > 0 && workout.timestamp > 0L) {
            fitRepository.saveSession(
                workout.details.title ?: "",
                workout.details.description ?: "", workout.timestamp,
                System.currentTimeMillis(), workout.completedCount
            )
        }
    }

    /**
     * The done time uses a pattern that ends in z, a time zone name such as GMT+01:00. The store
     * marks the workout done with that time and the history only after the request succeeds; on
     * error the exception is logged and the store is left unchanged. onFinished runs in both
     * cases.
     */
    private fun saveWorkoutDone(onFinished: () -> Unit) {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH)
        val doneAt = Calendar.getInstance().time

        val observable = createDoneObservable(format.format(doneAt))

        addDisposable(observable.subscribeBy(
            onError = {
                Logger.logException(it)
                onFinished()
            },
            onNext = {
                workoutJobManager.saveWorkoutDone(workout.details, doneAt, workout.history)
                onFinished()
            }))
    }

    /**
     * A workout with a date is reported through the program use case with program id and date; one
     * without a date goes through the single-workout use case with its workout id. Both carry the
     * history.
     */
    private fun createDoneObservable(doneAt: String): Observable<Boolean> {
        val programId = workout.details.programId
        val workoutId = workout.details.workoutId

        val observable = workout.details.date?.let { date ->
            sendProgramWorkoutDone.run(SetWorkoutDoneUseCase.Params(programId, date, doneAt, workout.history))
        }

        return observable ?: sendSingleWorkoutDone.run(SetWorkoutDoneByIdUseCase.Params(workoutId, doneAt, workout.history))
    }

    /**
     * Logs TrainingDayStartEvent when the player moves past the last step.
     */
    private fun sendProgramDone() {
        with(workout.details) {
            logEvent(TrainingDayStartEvent(languageManager.language, programId,
                workoutId))
        }
    }

    /**
     * Without a local teaser file, the result is an empty concatenation. The looping wrapper with
     * count 1 plays the file once. A FileDataSourceException from buildFileSource is not caught
     * here and reaches the caller.
     */
    private fun buildTeaserSource(): MediaSource {
        val source: ConcatenatingMediaSource = ConcatenatingMediaSource()

        workout.details.teaser.fileEntity?.localPath?.let { path ->
            val concatSource = ConcatenatingMediaSource()
            concatSource.addMediaSource(buildFileSource(File(path)))
            source.addMediaSource(LoopingMediaSource(concatSource, 1))
        }

        return source
    }

    /**
     * exercise must be non-null. Each video becomes a concatenation of its files, looped
     * video.repeat times, so repeat 3 plays the files three times in a row. A file that fails to
     * open is logged and left out, so a video with no file that opens adds an empty loop.
     */
    private fun buildVideoSource(exercise: ExerciseDetailsEntity?): MediaSource {
        val source = ConcatenatingMediaSource()

        exercise!!.videos.forEach { video ->
            val loopSource = ConcatenatingMediaSource()

            video.fileEntities.forEach { file ->
                try {
                    loopSource.addMediaSource(buildFileSource(File(file.localPath)))
                } catch (ex: FileDataSource.FileDataSourceException) {
                    Logger.logError(ex, "Problem with setting up a file media source")
                    ex.printStackTrace()
                }
            }


            // A repeat of -1 means the video loops for the whole exercise
            val repeat = if (video.repeat == -1) 1000 else video.repeat
            source.addMediaSource(LoopingMediaSource(loopSource, repeat))
        }

        return source
    }

    /**
     * Returns null when the audio has no file entry or the file fails to open. Callers fall back:
     * playIntroAudio shows the step, and showExerciseMedia skips that audio.
     */
    private fun createMediaSource(audio: AudioEntity): MediaSource? {
        if (audio.fileEntities == null) {
            return null
        }

        try {
            return buildFileSource(File(audio.fileEntities!!.localPath))
        } catch (ex: FileDataSource.FileDataSourceException) {
            ex.printStackTrace()
        }

        return null
    }

    private fun buildFileSource(file: File): MediaSource {
        val spec = DataSpec(Uri.fromFile(file))
        // The file is opened and closed here, so a missing or unreadable path throws
        // FileDataSourceException while the source is built. The factory hands back this same
        // instance every time, and the player opens it again to read.
        val dataSource = FileDataSource().apply { open(spec); close() }

        val factory = DataSource.Factory { dataSource }

        return ProgressiveMediaSource.Factory(factory).createMediaSource(spec.uri)
    }

    private fun pauseTimer() = rxTimer.pauseTimer()

    private fun stopRxTimer() = rxTimer.stopTimer()

    /**
     * Logs a tap with its direction and the title of the exercise current at call time; both
     * callers invoke it after moving.
     */
    private fun navigateWorkout(direction: Direction) {
        val form = workout.details

        logEvent(ExerciseChangeTapEvent(
            form.programId, form.workoutId,
            direction == Direction.FORWARD, workout.currentExerciseTitle, form.title
        ))
    }

    companion object
}
