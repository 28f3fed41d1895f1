package app.api.type

import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType

data class UserMeasurementWeightInputType(
  val value: Double,
  val unit: UserMeasurementWeightUnitType
) : g5.j_2 {
  override fun a(): i5.f_2 {
      return i5.f_2 {
          writer->
          writer.d("value", ScalarType.USERMEASUREMENTWEIGHTVALUETYPE, this@UserMeasurementWeightInputType.value)
          writer.a("unit", this@UserMeasurementWeightInputType.unit.rawValue)
      }

  }

}
