/*
 * Declares SexScreen as one shared instance of SexEvent.
 */
package app.onboarding

object SexScreen : SexEvent()
