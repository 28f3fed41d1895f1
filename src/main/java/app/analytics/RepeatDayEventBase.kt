/*
 * Base for the Training_Day_Repeat LogEvent. params adds nothing, so it sends defaultBundle as it
 * is.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class RepeatDayEventBase : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    override val params: Bundle
        get() = defaultBundle

    /**
     * The companion is public, so SCREEN_NAME can be read outside the class.
     */
    @Suppress("unused")
    companion object {
        const val SCREEN_NAME = "Training_Day_Repeat"
    }
}
