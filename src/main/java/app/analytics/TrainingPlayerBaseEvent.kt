/*
 * Reports a view of the TrainingPlayer screen and sends the program as an Int training_id.
 * programId is non-null here, so the key is always present.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingPlayerBaseEvent(private val programId: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("TrainingPlayer")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putInt("training_id", programId)
        }
}
