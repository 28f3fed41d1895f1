/*
 * Declares WeightScreen as one shared instance of WeightEvent.
 */
package app.onboarding

object WeightScreen : WeightEvent()
