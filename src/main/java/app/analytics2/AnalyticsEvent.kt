package app.analytics2

import android.os.Bundle
import app.analytics2.AnalyticsTracker.TrackingEvent

interface AnalyticsEvent {
    val screen: TrackingEvent
    /**
     * The default bundle gets "location" only for FirebaseScreen events; Log events start with an
     * empty bundle.
     */
    val params: Bundle
        get() = Bundle().apply {
            (screen as? TrackingEvent.FirebaseScreen)?.let { putString("location", it.screenName) }
        }
}
