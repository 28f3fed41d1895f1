package analytics

import app.analytics2.AnalyticsTracker.TrackingEvent

object SignInCompletedEvent : AnalyticsEvent() {
  /**
   * Reported as a logged event named sign_in, not as a screen view.
   */
  override fun getScreen(): TrackingEvent {
    return TrackingEvent.LogEvent("sign_in", "Completed Login")
  }
}
