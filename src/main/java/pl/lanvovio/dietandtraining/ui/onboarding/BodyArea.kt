/*
 * Onboarding screen state holding the chosen body parts, empty by default, and a training length
 * pair.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class BodyArea(
	var parts: MutableSet<BodyPart> = mutableSetOf(),
	var trainingLength: Pair<Int, Int>
) : OnboardingScreen() {
	enum class BodyPart { BACK_ARMS, CHEST, BELLY, LEGS }
}
