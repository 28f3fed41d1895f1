/*
 * Screen-view event named Workout_completed; params is not overridden, so the interface default
 * applies.
 */
package app.injection

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object WorkoutCompletedScreenEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Workout_completed")
}
