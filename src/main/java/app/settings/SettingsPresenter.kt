/*
 * Makes the base settings presenter injectable without changing its behaviour. Injection supplies
 * the five dependencies, and each one is passed to the base constructor by name, so
 * SettingsFragment's @Inject field can be filled.
 */
package app.settings

import javax.inject.Inject

import account.AccountManager
import app.device.UnregisterDeviceToken
import app.locale.LanguageManager
import app.routing.HostManager
import network.PreferencesWrapper
import settings.SettingsPresenter as BaseSettingsPresenter

class SettingsPresenter @Inject constructor(
    accountManager: AccountManager,
    preferences: PreferencesWrapper,
    hostManager: HostManager,
    languageManager: LanguageManager,
    unregisterCurrentDeviceToken: UnregisterDeviceToken,
) : BaseSettingsPresenter(
    accountManager = accountManager,
    preferences = preferences,
    hostManager = hostManager,
    languageManager = languageManager,
    unregisterCurrentDeviceToken = unregisterCurrentDeviceToken,
)
