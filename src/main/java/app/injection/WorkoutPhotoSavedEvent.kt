/*
 * Screen-view event named Workout_photo_saved, with params left at the interface default.
 */
package app.injection

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

object WorkoutPhotoSavedEvent : AnalyticsEvent {

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Workout_photo_saved")
}
