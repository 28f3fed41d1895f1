/*
 * Inflates a title layout and fills it with a fixed title string.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.generated.ResourceIds
import app.databinding.TitleTextBinding

class TextHolder(
    view: ViewGroup
) : DayItemHolder() {

    private val binding = TitleTextBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    /**
     * The event is ignored: each bind, even with null, writes the same resource title.
     */
    override fun bind(event: CalendarEvent?) {
        binding.titleText.setText(ResourceIds.textItemTitle)
    }
}
