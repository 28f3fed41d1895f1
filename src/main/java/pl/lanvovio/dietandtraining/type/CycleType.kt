/*
 * Serializes one fasting-and-eating cycle into a GraphQL input object for Apollo. The marshaller
 * always writes identifier, fastingHours and startedAt. It writes each Input-wrapped field only
 * when that field is defined, so an absent value leaves its key out of the object rather than
 * sending null.
 */
package pl.lanvovio.dietandtraining.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import app.api.type.CustomType
import app.api.type.WellbeingRating
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

data class CycleType(
    val identifier: String,
    val deviceId: Input<String>,
    val fastingHours: Int,
    val startedAt: DateWrapper,
    val fastingPlannedTo: Input<DateWrapper>,
    val eatingPlannedTo: Input<DateWrapper>,
    val fastingFinishedAt: Input<DateWrapper>,
    val eatingFinishedAt: Input<DateWrapper>,
    val isAutostarted: Input<Boolean>,
    val userFeeling: Input<WellbeingRating?>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("identifier", identifier)
    // A defined Input that holds null still writes the key, with a null value.
    if (deviceId.defined) {
      writer.writeString("deviceId", deviceId.value)
    }
    writer.writeInt("fastingHours", fastingHours)
    // Dates are written as the DATETIME custom scalar, so the client's adapter for that scalar
    // decides their wire format.
    writer.writeCustom("startedAt", CustomType.DATETIME, startedAt)
    if (fastingPlannedTo.defined) {
      writer.writeCustom("fastingPlannedTo", CustomType.DATETIME, fastingPlannedTo.value)
    }
    if (eatingPlannedTo.defined) {
      writer.writeCustom("eatingPlannedTo", CustomType.DATETIME, eatingPlannedTo.value)
    }
    if (fastingFinishedAt.defined) {
      writer.writeCustom("fastingFinishedAt", CustomType.DATETIME, fastingFinishedAt.value)
    }
    if (eatingFinishedAt.defined) {
      writer.writeCustom("eatingFinishedAt", CustomType.DATETIME, eatingFinishedAt.value)
    }
    if (isAutostarted.defined) {
      writer.writeBoolean("isAutostarted", isAutostarted.value)
    }
    if (userFeeling.defined) {
      // userFeeling can be defined yet null; the safe call then writes null instead of an enum raw
      // string.
      writer.writeString("userFeeling", userFeeling.value?.rawValue)
    }
  }
}
