/*
 * Fills a stats row for one workout event, with icon, title, subtitle, count, duration as minutes
 * and seconds, and calories.
 */
package dayitems

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.CalendarEvent
import app.calendar.WorkoutType
import app.generated.DrawableRes
import app.generated.PluralIds
import java.text.DecimalFormat
import app.databinding.ItemTextsBaseBinding

class StatsHolder(view: ViewGroup) : DayItemHolder() {

    val binding = ItemTextsBaseBinding.inflate(
        view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, view, true)

    override fun bind(event: CalendarEvent?) {
        // With a null event nothing is written, so the previous values stay on screen.
        if (event != null) {
            binding.textOne.text = event.title
            binding.textTwo.text = event.subtitle
            binding.icon.setImageResource(
                if (event.type == WorkoutType.WORKOUT_NOT_COMPLETED) DrawableRes.workoutNotCompletedIcon else DrawableRes.workoutIcon)
            // For an uncompleted workout the figures are replaced by dashes, and the unit word
            // still uses the plural form chosen for a count of 22.
            if (event.type == WorkoutType.WORKOUT_NOT_COMPLETED) {
                binding.textThree.text = "-"
                val textStringPlural: String = binding.textFour.context.resources
                    .getQuantityText(PluralIds.countUnit, 22).toString()
                binding.textFour.text = textStringPlural.lowercase()
                binding.textFive.text = "-"
                binding.textSix.text = "-"
            }else {
                binding.textThree.text = event.count.toString()
                val textStringPlural: String = binding.textFour.context.resources
                    .getQuantityText(PluralIds.countUnit, event.count).toString()
                binding.textFour.text = textStringPlural.lowercase()
                // Duration is split into whole minutes and a two-digit remainder, so 125 shows
                // "2:05" and 59 shows "0:59".
                binding.textFive.text = "${event.duration / 60}:" + DecimalFormat("00").format(event.duration % 60)
                binding.textSix.text = event.calories.toString()
            }
            // This lowercases whatever textSeven already holds, so running it again on later binds
            // gives the same text.
            binding.textSeven.text = binding.textSeven.text.toString().lowercase()
        }
    }

    companion object
}
