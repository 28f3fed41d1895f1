/*
 * Concrete adapter that inflates one text row per weekday and reports row clicks by adapter
 * position. When reminders are enabled, a bound row shows the day name and the formatted time in
 * the enabled colour. Otherwise the time slot shows the disabled string in the disabled colour.
 */
package reminders3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.databinding.FrameTextGeneratedBinding
import app.ext.setTextColorRes
import workout.reminders.WorkoutReminderDay

class TimeAdapter(
    private val is24HourFormat: Boolean,
    private val onItemClick: (position: Int) -> Unit,
) : BaseTimeAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val binding = FrameTextGeneratedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The listener is attached once per holder and reads the position only when clicked, so a
        // recycled holder reports its current row.
        return TimeViewHolder(is24HourFormat, binding).also { holder ->
            binding.tvTime.setOnClickListener { onItemClicked(holder) }
        }
    }

    private fun onItemClicked(holder: TimeViewHolder) {
        onItemClick(holder.adapterPosition)
    }

    class TimeViewHolder(
        is24HourFormat: Boolean,
        private val binding: FrameTextGeneratedBinding
    ) : BaseTimeViewHolder(is24HourFormat, binding.root) {

        override fun bindItem(item: WorkoutReminderDay, state: Boolean) = with(binding) {
            tvDay.setText(dayName(item.weekDay))

            // state is the adapter-wide enabled flag, so every row switches between time and
            // disabled text together.
            if (state) {
                tvTime.setTextColorRes(R.color.reminder_time_enabled)

                tvTime.text = dateFormat.format(item.time)
            } else {
                tvTime.setTextColorRes(R.color.reminder_time_disabled)

                tvTime.text = itemView.context.getString(R.string.disabled)
            }
        }
    }
}
