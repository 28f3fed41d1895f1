/*
 * GraphQL input object pairing a day of the week with a time string; its marshaller writes both as
 * string fields, the day by its rawValue.
 */
package app.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class AvailableDayType(
  val day: DayOfWeekType,
  val time: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->

      writer.writeString("day", this@AvailableDayType.day.rawValue)

      writer.writeString("time", this@AvailableDayType.time)
    }
  }

}
