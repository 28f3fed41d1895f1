/*
 * Declares GoalScreen as one shared instance of GoalEvent.
 */
package app.onboarding

object GoalScreen : GoalEvent()
