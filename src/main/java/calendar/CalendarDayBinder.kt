/*
 * Draws each day cell of the calendar from two pieces of shared state, the selected date and a map
 * of events by date. The calendar library calls create once per cell and then bind whenever a cell
 * shows a date. The binder passes its click listener into every view holder it creates. bind
 * restyles the cell on each call, because the same cell can later show another date.
 */
package calendar

import android.view.View
import app.ext.invisible
import app.ext.setTextColorRes
import app.ext.show
import app.generated.ColorRes
import app.generated.DrawableRes
import calendar.CalendarDayViewHolder.CalendarDayViewHolderFactory.DayClickListener
import calendar.resources.ResourceMapper
import app.calendar.CalendarEvent
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import java.time.LocalDate

class CalendarDayBinder(private val listener: DayClickListener) : DayBinder<CalendarDayViewHolder> {
    /**
     * Starts as today's date. Setting it does not redraw anything here, so cells change only on
     * their next bind.
     */
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Holds at most one event per date. Callers cannot replace the map, but they can still add or
     * remove entries in it.
     */
    var events = mutableMapOf<LocalDate, CalendarEvent>()
        private set

    override fun bind(container: CalendarDayViewHolder, day: CalendarDay) {
        container.day = day
        val dayText = container.binding.titleText
        val dot = container.binding.divider
        dayText.text = day.date.dayOfMonth.toString()

        when (day.owner) {
            DayOwner.THIS_MONTH -> {
                dayText.show()

                // On the selected day, an event replaces the selected background with the event's
                // drawable, because the second setBackgroundResource call wins.
                if (day.date == selectedDate) {
                    dayText.setTextColorRes(ColorRes.text_selected)
                    dayText.setBackgroundResource(DrawableRes.bg_day_selected)
                    events[day.date]?.let {
                        dayText.setBackgroundResource(ResourceMapper.getEventText(it))
                    }
                    dot.invisible()
                } else {
                    // Today is judged by the clock at bind time, not when the cell was created.
                    val today = day.date == LocalDate.now()
                    dot.invisible()
                    dayText.setTextColorRes(ColorRes.day_text)
                    // Setting the background on every branch clears any drawable left from the
                    // date the cell showed before.
                    dayText.background = if (today) {
                        dayText.context.getDrawable(DrawableRes.bg_day_today)
                    } else {
                        null
                    }
                    // a dot marks days that have an event
                    events[day.date]?.let { event ->
                        ResourceMapper.getEventIcon(event)?.let { icon ->
                            dot.show()
                            dot.setBackgroundResource(icon)
                        }
                    }
                }
            }

            // Days of the next month stay visible in their own color, without a dot. The view
            // holder ignores clicks on them.
            DayOwner.NEXT_MONTH -> {
                dayText.setTextColorRes(ColorRes.day_text_next_month)
                dayText.background = null
                dayText.show()
                dot.invisible()
            }

            else -> {
                // Any other owner hides both the number and the dot.
                dayText.invisible()
                dot.invisible()
            }
        }
    }

    /**
     * Each holder gets the same listener instance.
     */
    override fun create(view: View): CalendarDayViewHolder {
        return CalendarDayViewHolder(view, listener)
    }
}
