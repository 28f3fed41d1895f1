/*
 * Analytics event for a completed achievement: the base parameters plus achievement_type, reported
 * under the fixed screen name "Achievement-completed".
 */
package achievement2

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker.TrackingEvent

class AchievementEvent(val achievementType: String) : AnalyticsEvent {

    override val params: Bundle get() {
        return super.params
            .apply { putString("achievement_type", achievementType) }
    }

    override val screen: TrackingEvent.ScreenEvent get() {
        return TrackingEvent.ScreenEvent("Achievement-completed")
    }
}
