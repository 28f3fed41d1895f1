package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

/**
 * Logged when the system notification permission is first seen or changes, with its new state.
 */
class NotificationsStateEvent(private val enabled: Boolean) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("Notifications_State")
    override val params: Bundle
        get() = defaultBundle.apply {
            putString("enabled", if (enabled) "yes" else "no")
        }
}
