/*
 * Declares TargetWeightScreen as one shared instance of TargetWeightEvent.
 */
package app.onboarding

object TargetWeightScreen : TargetWeightEvent()
