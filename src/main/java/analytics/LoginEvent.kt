package analytics

import app.analytics2.AnalyticsTracker.TrackingEvent
import app.analytics2.TrackableEvent

abstract class LoginEvent : TrackableEvent {
  /**
   * Subclasses report the Login screen unless they override this.
   */
  override fun getScreen(): TrackingEvent {
    return TrackingEvent.ScreenEvent("Login")
  }
}
