/*
 * Reports a view of the TrainingSelectAccept screen and adds the program as an Int training_id to
 * the default bundle.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingSelectAcceptBaseEvent(private val programId: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingSelectAccept")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putInt("training_id", programId)
        }
}
