/*
 * Lists three date restriction kinds: one for past dates and two future-selection cases.
 */
package app.calendar.restriction

enum class DateRestriction {
    PAST_DATE,
    FUTURE_PROGRAM_SELECT,
    FUTURE_TRAINING_SELECT
}
