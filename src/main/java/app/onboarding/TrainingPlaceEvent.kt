/*
 * Base for analytics events reported under the "Training-place" screen name.
 */
package app.onboarding

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingPlaceEvent : AnalyticsEvent {
    override val screen get() = AnalyticsTracker.TrackingEvent.ScreenEvent("Training-place")
}
