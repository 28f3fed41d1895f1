/*
 * Inflates a list item with an image and a label, and forwards each tap on the image to the
 * listener's onScheduleClick.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.ext.show
import app.generated.ResourceIds
import app.databinding.ListItemBinding

class ScheduleHolder(
    view: ViewGroup,
    private val listener: Listener,
) : DayItemHolder() {

    private val binding = ListItemBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    /**
     * The event is ignored: each bind calls show on the image, sets the click handler and writes
     * the fixed schedule-training label.
     */
    override fun bind(event: CalendarEvent?) {
        binding.image.show()
        binding.image.setOnClickListener(::onScheduleClicked)
        binding.text.setText(ResourceIds.scheduleTrainingLabel)
    }

    private fun onScheduleClicked(view: View) {
        listener.onScheduleClick()
    }

    interface Listener {
        fun onScheduleClick()
    }
}
