/*
 * Onboarding screen state for gender, with an integer index derived from it.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Gender(var gender: GenderType) : OnboardingScreen() {
	/**
	 * Only FEMALE maps to 1; MALE and NOTHING both give 0.
	 */
	fun index(): Int = when (gender) {
		GenderType.FEMALE -> 1
		else -> 0
	}
	enum class GenderType { FEMALE, MALE, NOTHING }
}
