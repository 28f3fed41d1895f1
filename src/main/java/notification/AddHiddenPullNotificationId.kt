/*
 * Adds an id to the stored set of hidden pull notification ids and returns the full set as
 * integers.
 */
package notification

import javax.inject.Inject

import network.PreferencesWrapper
import app.usecase2.UseCase

class AddHiddenPullNotificationId @Inject constructor(private val preferences: PreferencesWrapper) : UseCase<Set<Int>, Int>() {
    override fun run(params: Int): Set<Int> {
        val storedIds = preferences.getStringSet("pref_hidden_pull_notifications", emptySet()).toMutableSet()

        storedIds += params.toString()
        preferences.putStringSet("pref_hidden_pull_notifications", storedIds)

        // Stored entries that do not parse as integers are left out of the result.
        return storedIds.mapNotNull { it.toIntOrNull() }.toSet()
    }
}
