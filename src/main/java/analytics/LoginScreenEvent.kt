/*
 * Singleton login event that adds nothing, so it reports the "Login" screen.
 */
package analytics

object LoginScreenEvent : LoginEvent()
