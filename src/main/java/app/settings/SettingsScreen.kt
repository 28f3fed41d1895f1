/*
 * Names the app's settings view after the base SettingsView and adds no members.
 */
package app.settings

import settings.SettingsView

interface SettingsScreen : SettingsView
