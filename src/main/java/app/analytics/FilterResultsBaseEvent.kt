/*
 * Reports a view of the FilterResults screen and sends the default bundle with nothing added.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class FilterResultsBaseEvent : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("FilterResults")

    override val params: Bundle get() = defaultBundle

}
