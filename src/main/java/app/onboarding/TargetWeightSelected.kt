/*
 * Concrete target-weight event that passes value and unit unchanged to TargetWeightSelectedEvent.
 */
package app.onboarding

class TargetWeightSelected(value: Int, unit: String) : TargetWeightSelectedEvent(value, unit)
