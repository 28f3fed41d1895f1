/*
 * Screen kinds a ScreenItem can name; they travel in parcels by constant name.
 */
package app.menu.model

enum class ScreenType {
    MESSAGES,
    ACCESS,
    PRICING,
    TRAINING_REMINDERS,
    INTERMITTENT_FASTING_REMINDERS
}
