/*
 * Renders a list of items in data-bound rows. Callers submit lists through submitList, ItemDiff
 * compares the old and new lists, onCreateViewHolder inflates layoutId once for each holder, and
 * onBindViewHolder puts the row's item into the binding variable variableId.
 */
package network

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter for data-bound rows: each row inflates [layoutId] and gets its item through the
 * binding variable [variableId].
 */
class Coordinator<T : Any>(
    @LayoutRes private val layoutId: Int,
    private val variableId: Int
) : ListAdapter<T, Coordinator.BindingHolder>(ItemDiff<T>()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(variableId, getItem(position))
        // Applies the item now rather than on the next frame, so the row is measured with its
        // final content.
        holder.binding.executePendingBindings()
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        /**
         * Equality decides both identity and contents, so an item whose fields change counts as
         * removed and inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
