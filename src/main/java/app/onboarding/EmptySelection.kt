/*
 * Shared, stateless TutorialBeginEvent instance that OnboardingViewModel.resetToStart logs.
 */
package app.onboarding

object EmptySelection : TutorialBeginEvent()
