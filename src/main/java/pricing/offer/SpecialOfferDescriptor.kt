/*
 * Describes an analytics event for screen SO_1 whose params add the uppercased language code and
 * the offer variant to the base bundle.
 */
package pricing.offer

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent
import app.locale.AppLanguage

class SpecialOfferDescriptor(private val language: AppLanguage, private val variant: String) : AnalyticsEvent {
  override val screen: TrackingEvent
      get() = TrackingEvent.ScreenEvent("SO_1")
  override val params: Bundle
      get() = super.params.apply {
        putString("lang", language.lang.uppercase())
        putString("variant", variant)
      }
}
