package app.analytics2

import android.os.Bundle
import app.analytics2.AnalyticsTracker.TrackingEvent

interface AnalyticsEvent {
    val screen: TrackingEvent
    /**
     * The default bundle gets "location" only for ScreenEvent events; LogEvent events start with an
     * empty bundle.
     */
    val defaultBundle: Bundle
        get() = Bundle().apply {
            (screen as? TrackingEvent.ScreenEvent)?.let { putString("location", it.screenName) }
        }
    val params: Bundle
        get() = defaultBundle
}
