package app.onboarding

/**
 * Events used for analytics purposes
 */
class AgeSelection(value: Int) : AgeTapEvent(value)
