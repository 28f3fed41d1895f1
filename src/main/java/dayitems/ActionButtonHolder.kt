/*
 * Inflates a single-button layout into the given parent and forwards each tap on that button to
 * the listener's onActionClick.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.databinding.ButtonListBinding

class ActionButtonHolder(view: ViewGroup, private val listener: Listener) : DayItemHolder() {

    private val binding = ButtonListBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    /**
     * The event is ignored, so binding only installs the click handler, whatever event is passed,
     * including null.
     */
    override fun bind(event: CalendarEvent?) {
        binding.button.setOnClickListener(::onActionClicked)
    }

    private fun onActionClicked(view: View) {
        listener.onActionClick()
    }

    interface Listener {
        fun onActionClick()
    }
}
