/*
 * Holds the current list of CheckableItem dates and binds each one to a CheckableItemBinding2
 * cell, whose width is forced to itemWidth when that is positive. Selection lives in the list
 * itself. A click builds a new list in which only the tapped index is checked, redraws every cell,
 * then notifies the listener with the updated item.
 */
package app.dates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckableItemBinding2
import app.model.CheckableItem

/**
 * The daily plan's strip of dates, each cell itemWidth pixels wide. A tap on a day that is not
 * disabled checks it (and only it) and reports it to the listener.
 */
class DatesAdapter(
    private val listener: OnDateClickListener,
    private val itemWidth: Int,
) : RecyclerView.Adapter<DatesAdapter.DateViewHolder>() {

    interface OnDateClickListener {
        fun onDateSelected(position: Int, dateModel: CheckableItem)
    }

    private var dates: List<CheckableItem> = emptyList()

    fun setDates(dates: List<CheckableItem>) {
        this.dates = dates
        // Rebinds every cell, since no diff is computed; the given list is stored as is, not
        // copied.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = CheckableItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        // With an itemWidth of 0 or less, the cell keeps the width from its layout.
        if (itemWidth > 0) {
            binding.root.layoutParams = binding.root.layoutParams.apply { width = itemWidth }
        }
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val item = dates[position]
        holder.binding.setItem(item)
        // Runs the binding now instead of on the next frame, so the cell shows the new item before
        // RecyclerView measures it.
        holder.binding.executePendingBindings()
        holder.binding.container.isChecked = item.isChecked
        holder.binding.root.isEnabled = !item.isDisabled
        holder.binding.root.alpha = if (item.isDisabled) 0.3f else 1f
        holder.binding.root.setOnClickListener {
            // Reads the position at click time, because the bound position can be stale after
            // later changes; it is NO_POSITION while the holder is being removed.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION || dates[index].isDisabled) return@setOnClickListener
            // For three dates and a tap on index 1, the flags become false, true, false, so
            // exactly one date is checked.
            dates = dates.mapIndexed { i, date -> date.copy(isChecked = i == index) }
            notifyDataSetChanged()
            // The listener receives the copy from the new list, with isChecked true.
            listener.onDateSelected(index, dates[index])
        }
    }

    class DateViewHolder(val binding: CheckableItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
