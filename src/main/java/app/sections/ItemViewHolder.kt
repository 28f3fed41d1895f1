/*
 * Binds one MenuItem2 to a button layout and forwards clicks on that button to the shared
 * ItemClickListener.
 */
package app.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonRelativeBinding
import app.menu.model.MenuItem2

class ItemViewHolder(
    private val binding: ButtonRelativeBinding,
    private val listener: ItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MenuItem2) {
        binding.setViewModel(item)
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        binding.button.setOnClickListener { onItemClicked(item, it) }

        // Applies the data binding at once, so the recycled view does not keep stale values until
        // the next frame.
        binding.executePendingBindings()
    }

    private fun onItemClicked(item: MenuItem2, view: View) {
        listener.onItemClick(item)
    }

    interface ItemClickListener {
        fun onItemClick(item: MenuItem2)
    }
}
