/*
 * An adapter delegate for ExerciseGroup items. It claims them by type, inflates the group row
 * binding and hands each group to the binding as its data variable.
 */
package app.training.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExerciseGroupBinding
import app.training2.ExerciseGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ExerciseGroupDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context )
        val binding = ItemExerciseGroupBinding.inflate(layoutInflater, parent, false)
        // The view holder keeps the binding, so later binds reuse it without inflating again.
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>) {

        // The casts depend on isForViewType having matched an ExerciseGroup at this position.
        val trainingExerciseGroup = items[position] as ExerciseGroup
        (holder as GroupViewHolder).bind(trainingExerciseGroup)
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        (items[position] is ExerciseGroup)

    class GroupViewHolder(private val groupBinding: ItemExerciseGroupBinding) : RecyclerView.ViewHolder(groupBinding.root) {

        fun bind(trainingExerciseGroup: ExerciseGroup) {
            // Only the binding variable is set; the holder draws nothing else itself.
            groupBinding.setGroup(trainingExerciseGroup)
        }
    }
}
