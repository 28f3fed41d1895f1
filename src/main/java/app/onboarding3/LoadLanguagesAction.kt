/*
 * Event logged before the language dialog opens; it adds nothing to TapLanguageEvent.
 */
package app.onboarding3

internal class LoadLanguagesAction : TapLanguageEvent()
