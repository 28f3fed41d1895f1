/*
 * Holds the feedback form state and decides what the view shows. Choosing OTHER shows the comment
 * field and enables send only for non-blank text; any other reason hides the field and enables
 * send at once. viewCreated must run first to store the ids, and it logs the opened event after
 * one second unless cancelViewJob runs sooner. send submits and logs only when a reason is set,
 * then always closes the view.
 */
package workout.interruption

import javax.inject.Inject

import app.mvp.BasePresenter
import app.training.SubmitFeedbackUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutInterruptedPresenter @Inject constructor(
  private val sendWorkoutInterruptionReason: SubmitFeedbackUseCase
) : BasePresenter<WorkoutInterruptedView>() {

  private var programId: Int? = null
  private var workoutId: Int? = null
  private var reason: PauseFeedbackReason? = null
  private var viewJob: Job? = null

  private var comment: String = ""
    set(value) {
      field = value
      view?.updateCommentLength()
      updateSendButton()
    }

  private fun resetCommentInput() {
    view?.showCommentInput()
    updateSendButton()
  }

  private fun updateSendButton() {
    // Whitespace-only text such as "  " counts as blank and disables send.
    if (comment.isNotBlank()) {
      view?.enableSendButton()
    } else {
      view?.disableSendButton()
    }
  }

  fun onCommentChanged(comment: String) {
    this.comment = comment
  }

  fun selectReason(reason: PauseFeedbackReason) {
    this.reason = reason
    view?.clearReasonSelection()
    view?.selectReason(reason)

    when (reason) {
      PauseFeedbackReason.OTHER -> resetCommentInput()
      else -> {
        view?.hideCommentInput()
        view?.enableSendButton()
      }
    }
    logEvent(PauseFeedbackTapEvent(reason))
  }

  fun send() {
    // With no reason chosen nothing is submitted or logged, but the view still closes.
    reason?.let { reason ->
      sendWorkoutInterruptionReason.run(
          SubmitFeedbackUseCase.Params(
              programId ?: -1,
              workoutId ?: -1,
              reason,
              comment
          )
      )
          .subscribe()
          .addDisposable()

      logEvent(PauseFeedbackSendEvent(reason, comment))
    }
    view?.closeWorkout()
  }

  fun viewCreated(
    programId: Int,
    workoutId: Int,
    date: String
  ) {
    this.programId = programId
    this.workoutId = workoutId
    // Waits on the IO dispatcher and logs on Main; cancelling during the delay drops the event.
    viewJob = CoroutineScope(Dispatchers.IO).launch {
      delay(1_000)
      withContext(Dispatchers.Main) {
        logEvent(PauseFeedbackOpenedEvent(programId, workoutId, date))
      }
    }
  }

  fun close() {
    view?.closeWorkout()
  }

  fun cancelViewJob() {
    viewJob?.cancel()
  }
}
