package app.providers

import javax.inject.Inject

import app.usecase2.UseCase
import network.PreferencesWrapper

/**
 * Writes the redirect flag. Its key must stay equal to the one ShouldShowAutostartPrompt checks.
 */
class RemindersAutostartRedirectSaver @Inject constructor(
    private val preferences: PreferencesWrapper
) : UseCase<Unit, Boolean>() {

    fun saveRedirected(redirected: Boolean) {
        // Only the presence of the key is read, so the stored value is always true.
        preferences.putBoolean(PREF_REMINDERS_AUTOSTART_REDIRECTED, true)
    }

    override fun run(params: Boolean) {
        saveRedirected(params)
    }

    companion object {
        private const val PREF_REMINDERS_AUTOSTART_REDIRECTED =
            "pref_reminders_autostart_redirected"
    }
}
