/*
 * Extends CategoryListAdapter with a filtering row. View type 5 gets an ActionViewHolder over the
 * category_filtering layout, and every other type goes to the base adapter. The listener passed in
 * is kept in a field and returned from getListener, so the base class and the filtering row reach
 * the same listener.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.FilterItemBinding

class ProgramFilterAdapter : CategoryListAdapter {
    private val listener: CategoryListAdapter.Companion.Listener

    /**
     * The listener must be given at construction; nothing else sets it.
     */
    constructor(listener: CategoryListAdapter.Companion.Listener) : super() {
        this.listener = listener
    }

    protected override fun getListener(): CategoryListAdapter.Companion.Listener {
        return listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        // View type 5 is the filtering row; every other type is handled by the base adapter
        if (type == 5) {
            val layoutInflater =
                parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding: FilterItemBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.category_filtering,
                parent,
                false
            )
            return ActionViewHolder(
                binding,
                getListener()
            )
        } else {
            return super.onCreateViewHolder(parent, type)
        }
    }
}
