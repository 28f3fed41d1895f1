/*
 * Onboarding screen state holding one choice out of four frequency options.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Frequency(var choose: FrequencyChoice) : OnboardingScreen() {
	enum class FrequencyChoice { LITTLE, OCCASIONALLY, OFTEN, NOTHING }
}
