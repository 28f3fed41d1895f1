/*
 * Screen-view event named Share_workout, leaving params at the interface default.
 */
package app.injection

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object ShareWorkoutScreenEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Share_workout")
}
