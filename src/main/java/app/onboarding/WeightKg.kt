/*
 * Concrete event that forwards its integer value unchanged to TrainingPlaceSelectedEvent.
 */
package app.onboarding

class WeightKg(value: Int) : TrainingPlaceSelectedEvent(value)
