/*
 * Event logged right after the language dialog is shown; its body comes from LanguageEvent.
 */
package app.onboarding3

internal class ShowLanguageDialogAction : LanguageEvent()
