/*
 * Shows a list of items through data binding, one row per item. setItems replaces the whole list,
 * onBindViewHolder hands each row its item through a binding variable, and a row tap reports the
 * row's position to the listener set by setItemClickListener. The listener is read at tap time, so
 * it can be set or changed after the rows are bound.
 */
package pl.lanvovio.dietandtraining.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of data-bound rows: each row inflates [layoutId] and gets its item through the binding
 * variable [variableId]; a tap on a row reports its position.
 */
class SimpleBinderRecyclerViewAdapter<T>(
    @LayoutRes private val layoutId: Int,
    private val variableId: Int
) : RecyclerView.Adapter<SimpleBinderRecyclerViewAdapter.BinderViewHolder>() {

    private val items = ArrayList<T>()
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItems(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        // The whole list changes at once, so every row is redrawn; no per-item diff is computed.
        notifyDataSetChanged()
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return BinderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BinderViewHolder, position: Int) {
        holder.binding.setVariable(variableId, items[position])
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, because the row may have moved since it
            // was bound. NO_POSITION, seen while a row is being removed or relaid out, is ignored.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) itemClickListener?.invoke(current)
        }
    }

    override fun getItemCount(): Int = items.size

    class BinderViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
