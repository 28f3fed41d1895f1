/*
 * Defines an analytics log event named Logout under the Logout screen.
 */
package ui.drawer

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

object LogoutItem : AnalyticsEvent {
  override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("Logout", "Logout")

}
