// Stand-in for com.kizitonwose.calendarview.model.CalendarDay (kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.LocalDate

/** One day cell: its date and the month that owns the cell. */
data class CalendarDay internal constructor(val date: LocalDate, val owner: DayOwner) : Serializable {
    val day: Int get() = date.dayOfMonth
}
