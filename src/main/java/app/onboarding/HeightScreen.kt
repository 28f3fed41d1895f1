/*
 * Declares HeightScreen as one shared instance of HeightEvent.
 */
package app.onboarding

object HeightScreen : HeightEvent()
