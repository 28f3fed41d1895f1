/*
 * User-action log event, tracked as user_action, whose params add action set to Health_Cancel;
 * FitnessPresenter.onCancel logs it.
 */
package fitness

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object HealthCancelEvent : AnalyticsEvent {
    override val params: Bundle
        get() = super.params.apply {
            putString("action", "Health_Cancel")
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")
}
