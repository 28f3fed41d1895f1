// Stand-in for com.kizitonwose.calendarview.model.DayOwner (kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview.model

/** Which month a day cell belongs to: the month shown, or the in/out dates around it. */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}
