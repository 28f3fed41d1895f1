/*
 * Models a body weight or a body height that can hold metric and imperial values side by side, as
 * a Serializable sealed family so either kind can be stored as a serialized object. Each kind
 * keeps a unit type that decides which value counts.
 */
package app.onboarding

import app.api.type.LengthUnit
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import java.io.Serializable

sealed class BodyMeasurement : Serializable {
    data class WeightMeasurement(
        var kilograms: Float?,
        var pounds: Float?,
        var unitType: UserMeasurementWeightUnitType
    ) : BodyMeasurement() {
        /**
         * Gives kilograms only when the unit is KG and pounds for any other unit; it can be null.
         */
        val weight get() = if (unitType == UserMeasurementWeightUnitType.KG) kilograms else pounds

        override fun toString(): String {
            // Picks the unit by whether kilograms is null, not by unitType.
            return if (kilograms == null) {
                "${pounds} lb"
            } else {
                "${kilograms} kg"
            }
        }
    }

    data class HeightMeasurement(
        var centimeters: Int?,
        var feet: Int?,
        var inches: Float?,
        var unitType: LengthUnit
    ) : BodyMeasurement() {

        /**
         * A null part counts as zero, so 5 ft and 7.5 in gives 67.5.
         */
        val totalInches get() = (inches ?: 0F) + (feet ?: 0) * 12

        override fun toString(): String {
            return if (centimeters == null) {
                "$feet ft $inches in"
            } else {
                "$centimeters cm"
            }
        }
    }
}
