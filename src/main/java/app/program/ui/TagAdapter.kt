/*
 * Shows a list of training program tags as one text row per tag, handing each tag to the row's
 * data binding as its view model.
 */
package app.program.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBinding
import app.diet.TrainingProgramTag

class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private val tags: List<TrainingProgramTag>

    constructor(tags: List<TrainingProgramTag>) {
        this.tags = tags
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // The row is inflated without a parent; the RecyclerView attaches the root itself.
        return TagViewHolder(
            TextBinding.inflate(LayoutInflater.from(parent.getContext()))
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bindTag(tags.get(position))
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    inner class TagViewHolder(private val binding: TextBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindTag(tag: TrainingProgramTag) {
            binding.setViewModel(tag)
            // Runs the pending binding now, so a recycled row shows the new tag during this bind
            // rather than on a later frame.
            binding.executePendingBindings()
        }
    }
}
