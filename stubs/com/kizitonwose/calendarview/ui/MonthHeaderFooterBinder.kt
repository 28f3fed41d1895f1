// Stand-in for com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder (kizitonwose CalendarView 1.x, not served by any registry).
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

/** Creates a container once per month header (or footer) view and binds it to each month. */
interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonth)
}

/** Called with the first visible month whenever it changes. */
typealias MonthScrollListener = (CalendarMonth) -> Unit
