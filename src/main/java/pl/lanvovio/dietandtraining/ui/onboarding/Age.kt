package pl.lanvovio.dietandtraining.ui.onboarding

/**
 * age is nullable, so readers must handle a missing value.
 */
internal data class Age(var age: Int?) : OnboardingScreen()
