/*
 * Common base for the day-item holders, each filling its own layout.
 */
package dayitems

import app.calendar.CalendarEvent

abstract class DayItemHolder {
    abstract fun bind(event: CalendarEvent?)
}
