/*
 * Declares TrainingPlaceScreen as one shared instance of TrainingPlaceEvent.
 */
package app.onboarding

object TrainingPlaceScreen : TrainingPlaceEvent()
