/*
 * Base analytics event that reports the "Activity" screen and keeps the params AnalyticsEvent
 * supplies by default.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class ActivityScreenEvent : AnalyticsEvent {

    override val screen: TrackingEvent get() = TrackingEvent.ScreenEvent("Activity")

    override val params: Bundle get() = super.params
}
