/*
 * Runs WeightValidator.validate through check. check puts the tested weight in either the current
 * or the target slot of Dimensions, with a fixed 80 kg weight and a 180 cm height in the other
 * places. The unit decides which field is read: KG reads the kilogram value and LB the pound
 * value. UNKNOWN__ is INVALID.
 */
package weight

import app.api.type.LengthUnit
import app.onboarding.BodyMeasurement.HeightMeasurement
import app.onboarding.BodyMeasurement.WeightMeasurement
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions

/** The onboarding weight step's limits: 41..200 kg, 89..441 lb, for the current and the target weight. */
class WeightValidatorTest {

    private fun check(current: Boolean, kg: Float?, lb: Float?, unit: UserMeasurementWeightUnitType): WeightValidity {
        val weight = WeightMeasurement(kg, lb, unit)
        // 80 kg is well inside the limits, so only the tested slot can change the result.
        val other = WeightMeasurement(80f, null, UserMeasurementWeightUnitType.KG)
        val height = HeightMeasurement(180, null, null, LengthUnit.CM)
        // Dimensions takes height, then the current weight, then the target weight.
        val dims = if (current) Dimensions(height, weight, other) else Dimensions(height, other, weight)
        return WeightValidator.validate(current, dims)
    }

    @Test
    fun kilogramLimits() {
        val kg = UserMeasurementWeightUnitType.KG
        assertEquals(WeightValidity.TOO_LOW, check(true, 40f, null, kg))
        // 40.6 and 200.4 are expected to pass, though each lies up to 0.5 outside the 41..200
        // limits.
        assertEquals(WeightValidity.VALID, check(true, 40.6f, null, kg))
        assertEquals(WeightValidity.VALID, check(true, 200.4f, null, kg))
        assertEquals(WeightValidity.TOO_HIGH, check(true, 201f, null, kg))
        // Under KG only the kilogram field counts, so a missing value is TOO_LOW even with 150 in
        // the pound field.
        assertEquals("an empty field is too low", WeightValidity.TOO_LOW, check(true, null, 150f, kg))
        assertEquals(WeightValidity.TOO_HIGH, check(false, 250f, null, kg))
        assertEquals(WeightValidity.VALID, check(false, 75f, null, kg))
    }

    @Test
    fun poundLimitsAndUnknownUnit() {
        val lb = UserMeasurementWeightUnitType.LB
        assertEquals(WeightValidity.TOO_LOW, check(false, null, 88f, lb))
        assertEquals(WeightValidity.VALID, check(false, null, 89f, lb))
        // Under LB the 100 in the kilogram field is ignored; 441 is the upper limit itself.
        assertEquals(WeightValidity.VALID, check(true, 100f, 441f, lb))
        assertEquals(WeightValidity.TOO_HIGH, check(true, null, 442f, lb))
        assertEquals(WeightValidity.INVALID, check(true, 80f, null, UserMeasurementWeightUnitType.UNKNOWN__))
    }
}
