/*
 * Checks a stored current or target weight against a fixed range in whichever unit the measurement
 * is marked with, rounding to a whole number first. Kilograms must round to above 40 and at most
 * 200, and pounds to above 88 and at most 441. Values from 0 up to the lower bound give TOO_LOW,
 * values past the upper bound give TOO_HIGH, and any other unit gives INVALID.
 */
package weight

import app.onboarding.BodyMeasurement
import kotlin.math.round
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions

class WeightValidator {

    companion object {

        /**
         * Validate current or target weight fields.
         */
        fun validate(current: Boolean, dimensions: Dimensions): WeightValidity {
            return if (current) {
                validateCurrent(dimensions)
            } else {
                validateTarget(dimensions)
            }
        }

        private fun validateCurrent(dimensions: Dimensions): WeightValidity {
            // The measurement must be non-null or !! throws; the fragment creates both
            // measurements during its setup.
            dimensions.currentWeight!!.run {
                return when (unitType) {
                    UserMeasurementWeightUnitType.KG -> validateKg(dimensions.currentWeight!!)
                    UserMeasurementWeightUnitType.LB -> validateLb(dimensions.currentWeight!!)
                    else -> WeightValidity.INVALID
                }
            }
        }

        private fun validateTarget(dimensions: Dimensions): WeightValidity {
            dimensions.targetWeight!!.run {
                return when (unitType) {
                    UserMeasurementWeightUnitType.KG -> validateKg(dimensions.targetWeight!!)
                    UserMeasurementWeightUnitType.LB -> validateLb(dimensions.targetWeight!!)
                    else -> WeightValidity.INVALID
                }
            }
        }

        /**
         * Match weight field against allowed range in kg
         */
        private fun validateKg(weight: BodyMeasurement.WeightMeasurement): WeightValidity {
            val kg = round(weight.kilograms ?: 0f)
            when {
                // Shared endpoints go to the first matching branch, so exactly 40 is TOO_LOW;
                // because rounding comes first, 40.4 is TOO_LOW while 40.6 rounds to 41 and is
                // VALID.
                kg in 0f..40f ->
                    return WeightValidity.TOO_LOW
                kg in 40f..200f ->
                    return WeightValidity.VALID
                else ->
                    return WeightValidity.TOO_HIGH
            }
        }

        /**
         * Match weight field against allowed range in lb
         */
        private fun validateLb(weight: BodyMeasurement.WeightMeasurement): WeightValidity {
            // Missing pounds count as 0 and land in TOO_LOW; 88 itself is TOO_LOW, and 441 is
            // still VALID.
            val lb = round(weight.pounds ?: 0f)
            when {
                lb in 0f..88f ->
                    return WeightValidity.TOO_LOW
                lb in 88f..441f ->
                    return WeightValidity.VALID
                else ->
                    return WeightValidity.TOO_HIGH
            }
        }
    }
}
