/*
 * Base for analytics events that log one fixed content-view event and add the screen's name under
 * `id`.
 */
package app.dashboard

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class AnalyticsScreen(private val analyticsName: String) : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent get() = AnalyticsTracker.TrackingEvent.LogEvent(firebaseEvent = "", facebookEvent = "fb_mobile_content_view")
    override val params: Bundle get() = super.params.apply { putString("id", analyticsName) }

    companion object
}
