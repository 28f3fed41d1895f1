/*
 * Declares ReminderToggleEvent, which passes the enabled flag on to PushPermissionEvent.
 */
package app.onboarding

class ReminderToggleEvent(enabled: Boolean) : PushPermissionEvent(enabled)
