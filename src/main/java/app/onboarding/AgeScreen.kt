/*
 * Declares AgeScreen as one shared instance of ActivityScreenEvent.
 */
package app.onboarding

object AgeScreen : ActivityScreenEvent()
