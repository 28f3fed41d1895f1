/*
 * Serializes a height measurement as an input object holding a number and a unit.
 */
package app.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class UserMeasurementHeightInputType(
    /*Obligatory field*/
    val value: Int,
    /*Obligatory field*/
    val unit: LengthUnit
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("value", CustomType.USERMEASUREMENTHEIGHTVALUETYPE, value)
        writer.writeString("unit", unit.rawValue)
    }
}
