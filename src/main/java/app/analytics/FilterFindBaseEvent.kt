/*
 * Logs a fixed user_action for the filter find tap on the training plan list. It adds no
 * per-instance values to the default bundle.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class FilterFindBaseEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-training_filter_find")
            it.putString("location", "TrainingPlanList")
        }
}
