/*
 * Analytics user-action event for submitting feedback, carrying the chosen reason as a fixed
 * integer code plus the comment text.
 */
package workout.interruption

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class PauseFeedbackSendEvent(
  private val reason: PauseFeedbackReason,
  private val comment: String
) : AnalyticsEvent {
  override val screen: AnalyticsTracker.TrackingEvent
    get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

  override val params: Bundle
    get() = super.params.apply {
      putString("action", "tap-workout_pause_feedback_send")
      // Codes are spelled out instead of taken from ordinal, so reordering the enum keeps them
      // stable; they match PauseFeedbackTapEvent, e.g. EXPLORE is 3 in both.
      putInt(
          "workout_pause_feedback",
          when (reason) {
            PauseFeedbackReason.EASY -> 0
            PauseFeedbackReason.HARD -> 1
            PauseFeedbackReason.DISLIKE -> 2
            PauseFeedbackReason.EXPLORE -> 3
            PauseFeedbackReason.OTHER -> 4
          }
      )
      // The qualified this picks the event's comment inside the Bundle receiver scope.
      putString("workout_comment", this@PauseFeedbackSendEvent.comment)
    }
}
