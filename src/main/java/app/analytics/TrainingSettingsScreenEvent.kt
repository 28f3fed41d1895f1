/*
 * Singleton screen event, since the settings screen view carries no arguments.
 */
package app.analytics

object TrainingSettingsScreenEvent : TrainingSettingsScreenBaseEvent()
