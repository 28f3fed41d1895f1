/*
 * Reports a view of the TrainingSettings screen and sends the default bundle with nothing added.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingSettingsScreenBaseEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingSettings")

    override val params: Bundle get() = defaultBundle
}
