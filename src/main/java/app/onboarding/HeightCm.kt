/*
 * Concrete event that forwards its integer value unchanged to TrainingFrequencySelectedEvent.
 */
package app.onboarding

class HeightCm(value: Int) : TrainingFrequencySelectedEvent(value)
