/*
 * Logs the filter choices made on the training plan filter screen as a user_action. Each of the
 * three selections is flattened into one string field.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class TrainingFilterBaseEvent(private val location: List<String>,
                                       private val difficulty: List<String>,
                                       private val trainerId: List<Int>) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-filter_option")
            it.putString("location", "TrainingPlanFilter")
            // Each list is sent in its toString form. For example, listOf("home", "gym") becomes
            // "[home, gym]", trainer ids 3 and 7 become "[3, 7]", and an empty list becomes "[]".
            it.putString("filter_location", location.toString())
            it.putString("filter_trainer", trainerId.toString())
            it.putString("filter_difficulty", difficulty.toString())
        }
}
