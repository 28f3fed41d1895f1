/*
 * Mutable onboarding screen state for the age answer; age is nullable.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Age(var age: Int?) : OnboardingScreen()
