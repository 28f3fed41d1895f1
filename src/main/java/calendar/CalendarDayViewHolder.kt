/*
 * Wraps one calendar day cell: it binds the layout and keeps the CalendarDay that the binder last
 * set. It forwards clicks on the cell to a DayClickListener.
 */
package calendar

import android.view.View
import app.databinding.TitleBinding
import calendar.CalendarDayViewHolder.CalendarDayViewHolderFactory.DayClickListener
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.LocalDate

class CalendarDayViewHolder(view: View, listener: DayClickListener) :
    ViewContainer(view) {
    /**
     * CalendarDayBinder.bind sets this. A click that arrives before the first bind would throw.
     */
    lateinit var day: CalendarDay
    val binding: TitleBinding = TitleBinding.bind(view)

    /**
     * Only serves as the scope for the click callback interface.
     */
    companion object CalendarDayViewHolderFactory {
        interface DayClickListener {
            fun onDayClick(date: LocalDate)
        }
    }

    init {
        // only days of the shown month react to clicks
        view.setOnClickListener {
            if (day.owner == DayOwner.THIS_MONTH) listener.onDayClick(day.date)
        }
    }
}
