/*
 * Base for reminder analytics events, turning the enabled flag into a status string.
 */
package reminders3

import app.analytics2.AnalyticsEvent

abstract class ReminderAnalyticsEvent(
    private val enabled: Boolean
) : AnalyticsEvent {

    protected val statusValue: String
        get() = if (enabled) "reminders_on" else "reminders_off"
}
