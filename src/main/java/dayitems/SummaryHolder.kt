/*
 * Passes the bound event straight to the summary layout's data binding.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import pl.lanvovio.dietandtraining.databinding.SummaryBinding

class SummaryHolder(
    view: ViewGroup
) : DayItemHolder() {

    private val binding = SummaryBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    override fun bind(event: CalendarEvent?) {
        // A null event is handed on as is, so the layout's bindings must cope with it.
        binding.setEvent(event)
    }
}
