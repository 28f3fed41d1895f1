/*
 * Base event for the push-permission prompt, logged as "user_action". Each read of params builds a
 * fresh Bundle naming the tapped choice, permission or skip, at the fixed "Training-reminders"
 * location.
 */
package app.onboarding

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

abstract class PushPermissionEvent(
    private val enabled: Boolean
) : AnalyticsEvent {
    override val params: Bundle get() {
        val bundle = Bundle()
        bundle.putString("action", if (enabled) "tap-push_permission" else "tap-skip_push_permission")
        bundle.putString("location", "Training-reminders")
        return bundle
    }

    override val screen: TrackingEvent get() {
        return TrackingEvent.LogEvent("user_action")
    }

}
