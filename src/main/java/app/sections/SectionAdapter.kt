/*
 * Outer RecyclerView adapter with one row per SectionItem. It passes the item click listener down
 * so every nested button reports to the same place.
 */
package app.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBaseBinding
import app.menu.model.SectionItem

class SectionAdapter(
    private val sections: List<SectionItem>,
    private val listener: ItemViewHolder.ItemClickListener,
) : RecyclerView.Adapter<SectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        val binding = ListBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is not used at this level; each SectionViewHolder hands it to its own
        // ItemAdapter.
        return SectionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun getItemCount(): Int = sections.size
}
