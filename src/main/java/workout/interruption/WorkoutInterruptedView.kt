package workout.interruption

import app.mvp.MvpView

/**
 * Commands the presenter sends the feedback screen: reason highlighting, comment field and send
 * state, and closing.
 */
interface WorkoutInterruptedView : MvpView {
  fun selectReason(reason: PauseFeedbackReason)
  fun clearReasonSelection()
  fun showCommentInput()
  fun hideCommentInput()
  fun enableSendButton()
  fun disableSendButton()
  fun updateCommentLength()
  fun closeWorkout()
}
