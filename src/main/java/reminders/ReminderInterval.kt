/*
 * Maps each reminder interval to its length in milliseconds as an Int; WEEKLY, the largest at
 * 604800000, still fits.
 */
package reminders

enum class ReminderInterval {
    EVERY_MINUTE, HOURLY, DAILY, WEEKLY;

    fun intervalInMillis(): Int {
        return when (this) {
            EVERY_MINUTE -> 60 * 1000
            HOURLY -> 60 * 60 * 1000
            DAILY -> 24 * 60 * 60 * 1000
            WEEKLY -> 7 * 24 * 60 * 60 * 1000
        }
    }
}
