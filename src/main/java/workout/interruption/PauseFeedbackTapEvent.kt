/*
 * Analytics user-action event for tapping a feedback reason, logging that reason's integer code.
 */
package workout.interruption

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class PauseFeedbackTapEvent(
  private val reason: PauseFeedbackReason
) : AnalyticsEvent {
  override val screen: AnalyticsTracker.TrackingEvent
    get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

  override val params: Bundle
    get() = super.params.apply {
      putString("action", "tap-workout_pause_feedback")
      // Same explicit reason codes as PauseFeedbackSendEvent, e.g. HARD is 1, so a tap and a send
      // for one reason log the same value.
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
    }
}
