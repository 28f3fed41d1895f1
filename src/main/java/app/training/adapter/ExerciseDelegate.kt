/*
 * An adapter delegate that claims Exercise items, inflates their row binding and builds an
 * ExerciseViewHolder that carries the click listener.
 */
package app.training.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExerciseBinding
import app.training2.Exercise
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ExerciseDelegate constructor(
    private val exerciseListener: ExerciseListener
) : AdapterDelegate<List<Any>>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = LayoutInflater
        .from(parent.context)
        .let { ItemExerciseBinding.inflate(it, parent, false) }
        .let { ExerciseViewHolder(it, exerciseListener) }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>) {

        // Both casts rely on isForViewType having claimed this position.
        with(holder as ExerciseViewHolder) {
            val item = items[position] as Exercise
            bind(item)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        (items[position] is Exercise)

    interface ExerciseListener {
        // Called when a row's container is tapped, with the bound exercise.
        fun onExerciseClick(workout: Exercise?)
    }
}
