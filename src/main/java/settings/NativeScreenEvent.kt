/*
 * Turns a tapped settings ScreenType into a log event whose action parameter names the tap. Each
 * read of screen or params builds a new object and Bundle.
 */
package settings

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.menu.model.ScreenType

class NativeScreenEvent(
    private val nativeScreen: ScreenType,
) : AnalyticsEvent {

    /**
     * Because the when is an expression, it must cover every ScreenType case, so a new case needs
     * its own string here.
     */
    private fun trackingName(screen: ScreenType) = when (screen) {
        ScreenType.TRAINING_REMINDERS -> "tap-workout_reminders"
        ScreenType.MESSAGES -> "tap-messages"
        ScreenType.ACCESS -> "tap-access"
        ScreenType.PRICING -> "tap-pricing"
        ScreenType.INTERMITTENT_FASTING_REMINDERS -> "tap-intermittent_fasting_settings"
    }

    override val screen: AnalyticsTracker.TrackingEvent get() = AnalyticsTracker.TrackingEvent.LogEvent()
    override val params: Bundle get() = Bundle().apply {
        putString("action", trackingName(nativeScreen))
    }
}
