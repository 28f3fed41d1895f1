/*
 * Analytics screen event for the pause-feedback screen, adding the program id, workout id and date
 * to the base parameters the interface provides.
 */
package workout.interruption

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class PauseFeedbackOpenedEvent(
  private val programId: Int,
  private val workoutId: Int,
  private val date: String
) : AnalyticsEvent {
  override val screen: AnalyticsTracker.TrackingEvent
    get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingPlayer_PauseFeedback")

  override val params: Bundle
    get() = super.params.apply {
      putInt("training_id", programId)
      putInt("training_day_id", workoutId)
      putString("training_date", date)
    }
}
