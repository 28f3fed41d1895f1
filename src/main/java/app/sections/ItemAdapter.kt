/*
 * Inner RecyclerView adapter that draws one button per MenuItem2 in a section. Every holder it
 * creates shares the same click listener.
 */
package app.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonRelativeBinding
import app.menu.model.MenuItem2

class ItemAdapter(
    private val items: List<MenuItem2>,
    private val listener: ItemViewHolder.ItemClickListener,
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The parent is passed only for layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        val binding = ButtonRelativeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The count is fixed by the list given at construction.
     */
    override fun getItemCount(): Int = items.size
}
