/*
 * Inflates an empty layout into the parent and shows no event data.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import pl.lanvovio.dietandtraining.databinding.EmptyBinding

class EmptyHolder(
    view: ViewGroup
) : DayItemHolder() {

    private val binding = EmptyBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    /**
     * Left empty on purpose, so every event, including null, leaves the layout as inflated.
     */
    override fun bind(event: CalendarEvent?) {

    }
}
