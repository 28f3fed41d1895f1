/*
 * A single shared event that reports the Register screen, with no extra data.
 */
package app.onboarding4

object RegisterEvent : AbstractRegisterEvent()
