package app.onboarding

/**
 * Listener for changes of the reminders toggle.
 */
interface ReminderToggleListener {
    /**
     * @param enabled new toggle state
     */
    fun onToggled(enabled: Boolean)
}
