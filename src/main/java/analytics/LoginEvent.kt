/*
 * Base for login events, whose screen getter builds a new "Login" ScreenEvent on each read.
 */
package analytics

import app.analytics2.AnalyticsTracker.TrackingEvent
import app.analytics2.AnalyticsEvent as TrackableEvent

abstract class LoginEvent : TrackableEvent {
  override val screen: TrackingEvent get() {
    return TrackingEvent.ScreenEvent("Login")
  }
}
