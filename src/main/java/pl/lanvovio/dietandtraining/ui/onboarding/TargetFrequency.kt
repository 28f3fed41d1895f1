/*
 * Data class holding one mutable training-level choice; Keep protects it from code shrinking.
 */
package pl.lanvovio.dietandtraining.ui.onboarding

import androidx.annotation.Keep

@Keep
data class TargetFrequency(var frequency: Frequency) : OnboardingScreen() {

    enum class Frequency {
        BEGINER,
        INTERMEDIATE,
        ADVANCED,
        NOTHING;
    }
}
