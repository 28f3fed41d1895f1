/*
 * Defines an analytics log event named SpecialOffer_View under screen SO_1.
 */
package pricing.offer

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

object SpecialOfferItem : AnalyticsEvent {
  override val screen: TrackingEvent
      get() = TrackingEvent.LogEvent("SO_1", "SpecialOffer_View")

}
