/*
 * Declares WaitingScreen as one shared instance of WaitingEvent.
 */
package app.onboarding

object WaitingScreen : WaitingEvent()
