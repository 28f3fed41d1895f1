/*
 * Event logged when login is tapped; everything it holds comes from TapLoginEvent.
 */
package app.onboarding3

internal class OpenLoginAction : TapLoginEvent()
