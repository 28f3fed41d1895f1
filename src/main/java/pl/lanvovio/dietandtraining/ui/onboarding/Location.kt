/*
 * Onboarding screen state holding a set of chosen location types, empty by default.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

data class Location(var locations: MutableSet<LocationType> = mutableSetOf()) : OnboardingScreen() {
	enum class LocationType { HOME, GYM, HOME_GYM }
}
