// Stand-in for com.kizitonwose.calendarview.model.CalendarMonth (kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview.model

import java.io.Serializable
import java.time.DayOfWeek
import java.time.YearMonth

/** A month and its grid of week rows, each row seven days starting on the first day of the week. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) :
    Comparable<CalendarMonth>, Serializable {

    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue

    override fun compareTo(other: CalendarMonth): Int = yearMonth.compareTo(other.yearMonth)

    internal companion object {
        /**
         * Builds the grid: the first row starts with the previous month's days back to
         * firstDayOfWeek, the last row is filled with the next month's days (in-dates for all
         * months, out-dates to the end of the row).
         */
        fun of(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
            val first = yearMonth.atDay(1)
            val inDays = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            var date = first.minusDays(inDays.toLong())
            val last = yearMonth.atEndOfMonth()
            val rows = mutableListOf<List<CalendarDay>>()
            while (!date.isAfter(last)) {
                val row = (0 until 7).map {
                    val d = date.plusDays(it.toLong())
                    val owner = when {
                        d.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                        d.isAfter(last) -> DayOwner.NEXT_MONTH
                        else -> DayOwner.THIS_MONTH
                    }
                    CalendarDay(d, owner)
                }
                rows.add(row)
                date = date.plusDays(7)
            }
            return CalendarMonth(yearMonth, rows)
        }
    }
}
