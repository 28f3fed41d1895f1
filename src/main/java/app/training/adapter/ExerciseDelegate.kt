package app.training.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WorkoutBinding
import app.training2.Exercise
import nf.a_2

class ExerciseDelegate constructor(
    private val exerciseListener: ExerciseListener
) : a_2<List<Any>>() {

    override fun c(parent: ViewGroup) = LayoutInflater
        .from(parent.context)
        .let { WorkoutBinding.inflate(it, parent, false) }
        .let { ExerciseViewHolder(it, exerciseListener) }

    /**
     * Both casts throw ClassCastException if this is reached for a row that is not an Exercise.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>) {

        with(holder as ExerciseViewHolder) {
            val item = items[position] as Exercise
            bind(item)
        }
    }

    /**
     * True only when the item at this position is an Exercise.
     */
    override fun a(items: List<Any>, position: Int) =
        (items[position] is Exercise)

    /**
     * The parameter is nullable, though bind always passes the bound exercise.
     */
    interface ExerciseListener {
        fun onExerciseClick(workout: Exercise?)
    }
}
