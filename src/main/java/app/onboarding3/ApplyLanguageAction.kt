/*
 * Event logged once a chosen language has been applied; it adds nothing to LanguageChangeEvent.
 */
package app.onboarding3

class ApplyLanguageAction : LanguageChangeEvent()
