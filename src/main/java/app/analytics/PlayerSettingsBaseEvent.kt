/*
 * Logs a tap on the player settings in the training player as a user_action. It carries the
 * training day id, plus the program id when it isn't null.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

abstract class PlayerSettingsBaseEvent(private val programId: Int?, private val workoutId: Int) : AnalyticsEvent {
    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent("user_action")

    override val params: Bundle
        get() = defaultBundle.also {
            it.putString("action", "tap-player_settings")
            it.putString("location", "TrainingPlayer")
            // Without a program the bundle holds no training_id key at all.
            if (programId != null) {
                it.putInt("training_id", programId)
            }
            it.putInt("training_day_id", workoutId)
        }
}
