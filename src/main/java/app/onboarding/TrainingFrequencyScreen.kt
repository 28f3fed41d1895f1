/*
 * Declares TrainingFrequencyScreen as one shared instance of TrainingFrequencyEvent.
 */
package app.onboarding

object TrainingFrequencyScreen : TrainingFrequencyEvent()
