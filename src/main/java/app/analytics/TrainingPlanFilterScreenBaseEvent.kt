/*
 * Reports a view of the TrainingPlanFilter screen and sends the default bundle with nothing added.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingPlanFilterScreenBaseEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingPlanFilter")

    override val params: Bundle get() = defaultBundle
}
