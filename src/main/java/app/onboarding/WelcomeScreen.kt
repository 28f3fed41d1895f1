/*
 * Declares WelcomeScreen as one shared instance of AgeScreenEvent.
 */
package app.onboarding

object WelcomeScreen : AgeScreenEvent()
