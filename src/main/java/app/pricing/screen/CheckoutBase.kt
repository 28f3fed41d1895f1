/*
 * Builds the initiated-checkout log event on each access; its first name comes from the app
 * component's analytics store, or is empty when either is null.
 */
package app.pricing.screen

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import pl.lanvovio.dietandtraining.BaseApplication

sealed class CheckoutBase : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent.LogEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(BaseApplication.getComponent(BaseApplication.getInstance())?.analyticsStore?.initiatedCheckoutEvent ?: "", "fb_mobile_initiated_checkout", "af_initiated_checkout")
}
