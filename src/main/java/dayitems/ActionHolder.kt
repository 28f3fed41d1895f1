/*
 * Inflates an action layout into the given parent and forwards each tap on its action button to
 * the listener's onButtonClick.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.CalendarEvent
import pl.lanvovio.dietandtraining.databinding.ActionBinding

class ActionHolder(
    view: ViewGroup,
    private val listener: Listener
) : DayItemHolder() {

    private val binding = ActionBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    /**
     * The event is ignored, so binding only installs the click handler, whatever event is passed,
     * including null.
     */
    override fun bind(event: CalendarEvent?) {
        binding.actionButton.setOnClickListener(::onButtonClicked)
    }

    private fun onButtonClicked(view: View) {
        listener.onButtonClick()
    }

    interface Listener {
        fun onButtonClick()
    }
}
