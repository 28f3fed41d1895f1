/*
 * Concrete current-weight event that passes value and unit unchanged to WeightSelectedEvent.
 */
package app.onboarding

class CurrentWeightSelected(value: Int, unit: String) : WeightSelectedEvent(value, unit)
