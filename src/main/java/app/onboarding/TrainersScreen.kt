/*
 * Declares TrainersScreen as one shared instance of TrainersEvent.
 */
package app.onboarding

object TrainersScreen : TrainersEvent()
