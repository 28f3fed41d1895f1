/*
 * Enumerates onboarding steps, from GENDER through LOCATION, in declaration order.
 */
package onboarding

enum class OnboardingStep {
    GENDER, BODY_AREA, PURPOSE, AGE, HEIGHT, WEIGHT_CURRENT, WEIGHT_TARGET, TARGET_FREQUENCY, SUMMARY,
    FREQUENCY, REMINDERS, LOCATION
}
