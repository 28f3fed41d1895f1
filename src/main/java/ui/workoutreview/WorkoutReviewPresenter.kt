/*
 * Keeps the chosen challenge, satisfaction and comment, and drives the view through a set sequence
 * of calls at each step while logging an analytics event. viewCreated stores the ids and schedules
 * a screen event one second later. Submitting, closing and dismissal all cancel that pending event
 * first.
 */
package ui.workoutreview

import javax.inject.Inject

import app.analytics2.AnalyticsEvent
import app.mvp.BasePresenter
import app.training.SubmitSatisfactionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class WorkoutReviewPresenter @Inject constructor(
    private val sendWorkoutReview: SubmitSatisfactionUseCase
) : BasePresenter<WorkoutReviewView>() {

    private var programId: Int? = null
    private var workoutId: Int? = null

    private var challenge: WorkoutChallenge? = null
    private var satisfaction: Satisfaction? = null
    private var comment: String = ""

    private var viewCreatedJob: Job? = null

    /**
     * Can be called repeatedly; each call overwrites the stored challenge and sends both events
     * again.
     */
    fun onChallengeSelected(workoutChallenge: WorkoutChallenge) {
        challenge = workoutChallenge
        view?.showSatisfactionScreen()
        view?.onChallengeSelected(workoutChallenge)
        view?.showScoreScreen()
        view?.showCommentScreen()

        dispatch(WorkoutScoreEvent(workoutChallenge))
        dispatch(TrainingFeedbackIdsEvent(programId, workoutId))
    }

    fun onCommentChanged(value: String) {
        comment = value
        view?.hideProgress()
    }

    fun onSatisfactionSelected(satisfaction: Satisfaction) {
        this.satisfaction = satisfaction
        view?.clearSatisfaction()
        view?.onSatisfactionSelected(satisfaction)
        view?.showCommentField()
        view?.enableSubmit()

        dispatch(SatisfactionEvent(satisfaction))
    }

    fun submit() {
        val workoutChallenge = challenge
        val satisfaction = satisfaction

        // If either choice is missing, nothing is sent or logged, but the pending job is still
        // cancelled and the view dismissed.
        if (workoutChallenge != null && satisfaction != null) {
            sendWorkoutReview.run(
                SubmitSatisfactionUseCase.Params(
                    programId,
                    workoutId ?: -1,
                    workoutChallenge,
                    satisfaction,
                    comment
                )
            ).subscribe().addDisposable()

            dispatch(
                WorkoutFeedbackSatisfactionEvent(
                    workoutChallenge,
                    satisfaction,
                    comment
                )
            )
        }
        viewCreatedJob?.cancel()
        view?.onDismiss()
    }

    fun viewCreated(programId: Int?, workoutId: Int, date: String) {
        this.programId = programId
        this.workoutId = workoutId
        viewCreatedJob?.cancel()
        // Any earlier job is replaced, so two calls in quick succession log the screen event once.
        // Closing or submitting within 1000 ms cancels the job, so no screen event is logged.
        viewCreatedJob = CoroutineScope(Dispatchers.IO).launch {
            // wait before the screen event is sent
            delay(1000L)
            // sendAction runs inside withContext(Dispatchers.Main), not on the launch context.
            withContext(Dispatchers.Main) {
                logEvent(
                    TrainingFeedbackScreenEvent(programId, workoutId, date)
                )
            }
        }
    }

    fun onClose() {
        viewCreatedJob?.cancel()
        view?.onDismiss()
    }

    fun onSkip() {
        dispatch(WorkoutCommentEvent())
    }

    /**
     * Action events reach logEvent through here, while the delayed screen event calls logEvent
     * directly.
     */
    private fun dispatch(event: AnalyticsEvent) {
        logEvent(event)
    }
}
