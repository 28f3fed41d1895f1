/*
 * Singleton event whose screen getter builds a LogEvent from "sign_in" and "Completed Login" on
 * each read.
 */
package analytics

import app.analytics2.AnalyticsTracker.TrackingEvent

object SignInCompletedEvent : AnalyticsEvent() {
  override val screen: TrackingEvent get() {
    return TrackingEvent.LogEvent("sign_in", "Completed Login")
  }
}
