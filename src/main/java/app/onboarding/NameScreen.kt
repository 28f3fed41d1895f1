/*
 * Declares NameScreen as one shared instance of BodyScreenEvent.
 */
package app.onboarding

object NameScreen : BodyScreenEvent()
