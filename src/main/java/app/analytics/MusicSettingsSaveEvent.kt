/*
 * Reports saving the training settings as a user_action LogEvent, copying the chosen days, length
 * and the two toggles into defaultBundle.
 */
package app.analytics

import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker

internal class MusicSettingsSaveEvent(
    private val days: String,
    private val length: String,
    private val lector: Boolean,
    private val music: Boolean
) : AnalyticsEvent {

    override val params: Bundle
        get() = defaultBundle.apply {
            putString("action", "tap-save_settings")
            putString("location", "TrainingSettings")
            // days and length are sent exactly as given, with no formatting or check here.
            putString("settings_days", days)
            putString("settings_length", length)
            // Both flags become the strings true or false through toString rather than being
            // stored with putBoolean.
            putString("voice_instructions", lector.toString())
            putString("spotify_music", music.toString())
        }

    override val screen: AnalyticsTracker.TrackingEvent
        get() = AnalyticsTracker.TrackingEvent.LogEvent(SCREEN_NAME)

    private companion object {
        const val SCREEN_NAME = "user_action"
    }
}
