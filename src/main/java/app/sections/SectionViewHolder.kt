/*
 * Shows one section as a data-bound header with a nested vertical list of its items, and feeds
 * item clicks to the shared listener.
 */
package app.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBaseBinding
import app.menu.model.SectionItem

class SectionViewHolder(
    private val binding: ListBaseBinding,
    private val listener: ItemViewHolder.ItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The layout manager is set once, when the holder is created, and stays the same through every
     * rebind.
     */
    init {
        // vertical list for the section's items
        binding.recycler.layoutManager =
            LinearLayoutManager(
                binding.root.context,
                RecyclerView.VERTICAL,
                false,
            )
    }

    fun bind(section: SectionItem) {
        binding.setListModel(section)
        // A new ItemAdapter is built on every bind, so the nested list always shows the items of
        // the section now bound.
        binding.recycler.adapter = ItemAdapter(section.items, listener)
        binding.executePendingBindings()
    }
}
