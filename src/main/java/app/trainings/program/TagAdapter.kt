/*
 * Shows a fixed list of program tags in a RecyclerView, one data-bound row per tag, with the row
 * count equal to the list size.
 */
package app.trainings.program

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileBinding
import app.diet.TrainingProgramTag

class TagAdapter(private val tags: List<TrainingProgramTag>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    inner class TagViewHolder(private val binding: ProfileBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: TrainingProgramTag) {
            binding.viewModel = tag
            // Runs the binding immediately so a recycled row shows this tag before it is drawn,
            // not on a later frame.
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagViewHolder {
        val itemBinding = ProfileBinding.inflate(LayoutInflater.from(parent.context))

        return TagViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    override fun getItemCount(): Int {
        return tags.size
    }

}
