/*
 * Immutable record that bundles eight onboarding answers, from gender through dimensions; every
 * field is non-null, so all of them must be known before one can be built. Being a data class, it
 * gets value equality, hashCode, copy and toString generated from these fields.
 */
package app.onboarding

import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Location
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import pl.lanvovio.dietandtraining.ui.onboarding.TargetFrequency

data class OnboardingData(
    val gender: Gender,
    val age: Age,
    val bodyArea: BodyArea,
    val location: Location,
    val purpose: Purpose,
    val frequency: Frequency,
    val targetFrequency: TargetFrequency,
    val dimensions: Dimensions
)
