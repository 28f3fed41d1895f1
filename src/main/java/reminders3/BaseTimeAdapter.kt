/*
 * Lists one reminder row per weekday and applies a single shared enabled flag to every row. Rows
 * are diffed by weekday for identity and by equality for content. Toggling the flag triggers a
 * full rebind, since the flag is not part of the items. Holders format times with a pattern chosen
 * once from their 12- or 24-hour flag and the default locale.
 */
package reminders3

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.ArrayList
import java.util.Locale
import workout.reminders.WorkoutReminderDay

abstract class BaseTimeAdapter : ListAdapter<WorkoutReminderDay, BaseTimeAdapter.BaseTimeViewHolder>(TimeDiffCallback()) {

    private var remindersEnabled = false

    /**
     * The list is copied before submitting because ListAdapter skips diffing when it gets the same
     * list instance, so a list changed in place and passed again would not update. Null clears the
     * list.
     */
    override fun submitList(list: List<WorkoutReminderDay>?) {
        if (list == null) {
            super.submitList(null)
            return
        }
        val copy = ArrayList<WorkoutReminderDay>()
        copy.addAll(list)
        super.submitList(copy)
    }

    fun setRemindersEnabled(remindersEnabled: Boolean) {
        if (this.remindersEnabled == remindersEnabled) return
        this.remindersEnabled = remindersEnabled
        // Every row shows the flag, and DiffUtil cannot see a change that is outside the items, so
        // all rows are rebound. Setting the same value again does nothing.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseTimeViewHolder, position: Int) {
        holder.bindItem(getItem(position), remindersEnabled)
    }

    /**
     * The holder's is24HourFormat is fixed at construction. bindItem receives whether reminders
     * are enabled as its state argument.
     */
    abstract class BaseTimeViewHolder(
        private val is24HourFormat: Boolean,
        rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

        abstract fun bindItem(item: WorkoutReminderDay, state: Boolean)

        private fun getPattern(): String {
            return if (is24HourFormat) {
                get24HourPattern()
            } else {
                get12HourPattern()
            }
        }

        private fun getDefaultLocale(): Locale {
            return Locale.getDefault()
        }

        protected fun dayName(day: DayOfWeek): String {
            val weekdays = itemView.resources.getStringArray(R.array.days_full)
            // DayOfWeek ordinals run from MONDAY as 0 to SUNDAY as 6, so days_full must hold seven
            // names starting with Monday.
            return weekdays[day.ordinal]
        }

        /**
         * The format is created on first use and then kept for the holder's lifetime. 18:05
         * formats as "18:05", or as "06:05PM" in an English locale.
         */
        protected val dateFormat: SimpleDateFormat by lazy {
            SimpleDateFormat(getPattern(), getDefaultLocale())
        }

        protected open fun get24HourPattern(): String = "HH:mm"

        protected open fun get12HourPattern(): String = "hh:mma"
    }

    private class TimeDiffCallback : DiffUtil.ItemCallback<WorkoutReminderDay>() {
        override fun areContentsTheSame(
            oldItem: WorkoutReminderDay,
            newItem: WorkoutReminderDay
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: WorkoutReminderDay,
            newItem: WorkoutReminderDay
        ): Boolean {
            // Matching on weekday alone makes a changed time for the same day an update of the
            // existing row, not a remove and insert.
            return oldItem.weekDay == newItem.weekDay
        }
    }
}
