/*
 * Keeps one shared list of onboarding screen forms in a companion object, so every caller reads
 * and replaces the same list. getForms returns it, setForms swaps in a caller's list wholesale,
 * and reset rebuilds the blank defaults.
 */
package app.onboarding

import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Age
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.Frequency
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Location
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingScreen
import pl.lanvovio.dietandtraining.ui.onboarding.Purpose
import pl.lanvovio.dietandtraining.ui.onboarding.TargetFrequency
import app.api.type.LengthUnit

class DefaultForms {
    companion object {
        /**
         * Seeded once when the companion is first used; later calls to setForms or reset replace
         * the reference, not the contents of the list.
         */
        private var forms: List<OnboardingScreen> = createForms()

        fun getForms(): List<OnboardingScreen> {
            return forms
        }

        fun reset() {
            forms = createForms()
        }

        fun setForms(list: List<OnboardingScreen>) {
            forms = list
        }

        /**
         * Builds a new list on each call with every answer unset: NOTHING choices, null age and
         * measurements, UNKNOWN__ units, and a body area form whose trainingLength is the pair 0
         * to 90.
         */
        private fun createForms(): List<OnboardingScreen> =
                listOf(
                        Gender(Gender.GenderType.NOTHING),
                        Age(null),
                        BodyArea(trainingLength = 0 to 90),
                        Location(),
                        Purpose(Purpose.Goal.NOTHING),
                        Frequency(Frequency.FrequencyChoice.NOTHING),
                        TargetFrequency(TargetFrequency.Frequency.NOTHING),
                        Dimensions(BodyMeasurement.HeightMeasurement(null, null, null, LengthUnit.UNKNOWN__), BodyMeasurement.WeightMeasurement(null, null, UserMeasurementWeightUnitType.UNKNOWN__), BodyMeasurement.WeightMeasurement(null, null, UserMeasurementWeightUnitType.UNKNOWN__))

                )
    }


}
