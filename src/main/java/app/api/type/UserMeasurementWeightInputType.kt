/*
 * GraphQL input object carrying a weight measurement as a numeric value together with its unit.
 */
package app.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import pl.lanvovio.dietandtraining.type.UserMeasurementWeightUnitType

data class UserMeasurementWeightInputType(
  val value: Double,
  val unit: UserMeasurementWeightUnitType
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
          writer->
          writer.writeCustom("value", CustomType.USERMEASUREMENTWEIGHTVALUETYPE, this@UserMeasurementWeightInputType.value)
          writer.writeString("unit", this@UserMeasurementWeightInputType.unit.rawValue)
      }

  }

}
