package achievement2

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.TrackingEvent

/**
 * Analytics event for a completed achievement, tagged with the achievement type as a parameter.
 */
class AchievementEvent(val achievementType: String) : AnalyticsEvent {

    override fun getParams(): Bundle {
        return super.getParams()
            .apply { putString("achievement_type", achievementType) }
    }

    override fun getScreen(): TrackingEvent.ScreenEvent {
        return TrackingEvent.ScreenEvent.Named("Achievement-completed")
    }
}
