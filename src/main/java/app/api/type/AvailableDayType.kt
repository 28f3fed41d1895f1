package app.api.type

data class AvailableDayType(
  val day: WeekDay,
  val time: String
) : g5.j_2 {
  override fun a(): i5.f_2 {
    return i5.f_2 {
      writer->

      writer.a("day", this@AvailableDayType.day.rawValue)

      writer.a("time", this@AvailableDayType.time)
    }
  }

}
