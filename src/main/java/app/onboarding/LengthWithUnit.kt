package app.onboarding

/**
 * Adds nothing; value and unit pass straight to WeightSelectedEvent's constructor.
 */
class LengthWithUnit(value: Int, unit: String) : WeightSelectedEvent(value, unit)
