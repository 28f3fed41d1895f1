/*
 * Shows one card per group of training programs, where each group is a list of program metadata.
 * The RecyclerView takes its count from groups and binds the list at each position. The first
 * program's special tag supplies the card's title and cover. A tap hands the whole group to the
 * listener.
 */
package app.program.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.CardBinding
import app.diet.TrainingProgramMetadata
import app.ext.loadImage
import app.program.tags.locationNameFromSpecialTag
import app.program.tags.specialTag

class GroupAdapter(
    var groups: List<List<TrainingProgramMetadata>>,
    private val listener: CategoryListAdapter.Companion.Listener
) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val layoutInflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return GroupViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.category_group,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bindGroup(groups.get(position))
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    inner class GroupViewHolder(private val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindGroup(group: List<TrainingProgramMetadata>) {
            binding.cardView.setOnClickListener { listener.onProgramsUpdated(group) }
            // Every group must hold at least one program, since first() throws on an empty list.
            val titleTag = group.first().specialTag()
            binding.titleText.text =
                if (titleTag == null) null else titleTag.locationNameFromSpecialTag()
            // The quantity string picks its plural form from group.size and also formats that
            // number, so a group of 3 programs yields the plural form filled with 3.
            binding.subtitleText.text = binding.getRoot().getContext().getResources().getQuantityString(
                R.plurals.programs,
                group.size,
                group.size
            )
            // The cover view may be absent from the layout, in which case no image is loaded.
            binding.ivTagCover?.loadImage(
                group.first().specialTag()?.coverImage ?: ""
            )
        }
    }
}
