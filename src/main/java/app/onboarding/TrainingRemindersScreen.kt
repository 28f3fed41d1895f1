/*
 * Declares TrainingRemindersScreen as one shared instance of TrainingRemindersEvent.
 */
package app.onboarding

object TrainingRemindersScreen : TrainingRemindersEvent()
