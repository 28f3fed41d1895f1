/*
 * Shows one calendar event's title, subtitle, count and rounded-up duration, and reports the
 * event's date to the listener when its button is tapped.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.generated.PluralIds
import java.time.LocalDate
import java.util.Locale
import kotlin.math.ceil
import app.databinding.TextButtonBinding

class DateHolder(
    view: ViewGroup,
    private val listener: Listener
) : DayItemHolder() {

    val binding = TextButtonBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    override fun bind(event: CalendarEvent?) {
        // With a null event nothing is written and no click handler is set, so the views keep
        // whatever they held before.
        if (event != null) {
            binding.titleText.text = event.title
            binding.subtitleText.text = event.subtitle
            binding.captionText.text = event.count.toString()
            // The plural form is chosen from the same count shown in captionText, then lowercased
            // with the device locale.
            val textStringPlural: String = binding.descriptionText.context.resources
                .getQuantityText(PluralIds.countUnit, event.count).toString()
            binding.descriptionText.text = textStringPlural.lowercase(Locale.getDefault())
            // Duration is divided by 60 and rounded up, so 90 gives 1.5 and shows "2", and 60
            // gives exactly "1".
            binding.footerText.text = ceil(event.duration.toFloat() / 60).toInt().toString()
            // The lambda captures this event, so a later bind replaces the handler with one that
            // reports the new date.
            binding.button.setOnClickListener { onDateClicked(event, it) }
        }
    }

    private fun onDateClicked(event: CalendarEvent, view: View) {
        listener.onDateSelected(event.date)
    }

    interface Listener {
        fun onDateSelected(date: LocalDate)
    }
}
