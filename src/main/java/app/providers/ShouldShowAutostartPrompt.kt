/*
 * Decides whether to show the autostart prompt: true only when TargetDeviceVerifier matches the
 * device and no redirect key has been saved yet.
 */
package app.providers

import javax.inject.Inject

import app.usecase2.UseCase
import network.PreferencesWrapper

class ShouldShowAutostartPrompt @Inject constructor(
    private val preferences: PreferencesWrapper,
    private val autostartTargetDeviceVerifier: TargetDeviceVerifier
) : UseCase<Boolean, UseCase.NoParams>() {

    private fun isRedirected(): Boolean {
        return preferences.contains(PREF_REMINDERS_AUTOSTART_REDIRECTED)
    }

    override fun run(params: UseCase.NoParams): Boolean {
        return autostartTargetDeviceVerifier.run(UseCase.NoParams()) && !isRedirected()
    }

    companion object {
        /**
         * Must equal the key RemindersAutostartRedirectSaver writes, since only that key's
         * presence is checked here.
         */
        private const val PREF_REMINDERS_AUTOSTART_REDIRECTED =
            "pref_reminders_autostart_redirected"
    }
}
