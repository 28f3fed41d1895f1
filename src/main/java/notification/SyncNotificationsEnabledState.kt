/*
 * Records whether the system allows notifications and logs a NotificationsStateEvent whenever that
 * value differs from the last recorded one.
 */
package notification

import app.analytics2.AnalyticsTracker
import androidx.core.app.NotificationManagerCompat
import app.analytics.NotificationsStateEvent
import network.PreferencesWrapper
import app.usecase2.NoParamsUseCase

class SyncNotificationsEnabledState(
    private val notificationManager: NotificationManagerCompat,
    private val preferences: PreferencesWrapper,
    private val analyticManager: AnalyticsTracker
) : NoParamsUseCase<Unit>() {
    override fun run(params: Unit) {
        val currentState = notificationManager.areNotificationsEnabled()
        val lastState = preferences.getBoolean("pref_last_notifications_state", false)

        // The contains check covers the first run: with no stored value, the false default would
        // match disabled notifications and the first event would be skipped.
        if (!preferences.contains("pref_last_notifications_state") || currentState != lastState) {
            preferences.putBoolean("pref_last_notifications_state", currentState)
            val event = NotificationsStateEvent(enabled = currentState)
            analyticManager.logEvent2(null, event, event.params)
        }
    }
}
