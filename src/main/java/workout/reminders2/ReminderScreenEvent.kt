/*
 * Screen event whose screen name is the popup location for its reminder type.
 */
package workout.reminders2

import app.analytics2.AnalyticsTracker

class ReminderScreenEvent(type: ReminderType) : ReminderPopupAction(type){
    override val screen: AnalyticsTracker.TrackingEvent get() =
        AnalyticsTracker.TrackingEvent.ScreenEvent(getLocationName())
}
