/*
 * Holds a filter row whose clear button reports each click to the listener as a cleared selection.
 */
package app.program.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding

class ActionViewHolder(
    binding: FilterItemBinding,
    private val listener: CategoryListAdapter.Companion.Listener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.clearButton.setOnClickListener { listener.onSelectionCleared() }
    }
}
