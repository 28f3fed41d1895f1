/*
 * Binds one exercise row. It sets the exercise on the binding, picks a background drawable from
 * the row's position in its group, and forwards taps to the listener.
 */
package app.training.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExerciseBinding
import app.generated.DrawableRes
import app.training2.Exercise
import training2.ItemPosition

class ExerciseViewHolder(
    private val workoutBinding: ItemExerciseBinding,
    private val exerciseListener: ExerciseDelegate.ExerciseListener
) :
    RecyclerView.ViewHolder(workoutBinding.root) {

    fun bind(exercise: Exercise) {
        workoutBinding.setExercise(exercise)
        // A null type clears the background, so a recycled view does not keep its previous one.
        exercise.itemPosition?.let {
            workoutBinding.itemBackground.setImageResource(
                when (it) {
                    ItemPosition.FIRST -> DrawableRes.ic_group_item_top_radius
                    ItemPosition.LAST -> DrawableRes.ic_group_item_bottom_radius
                    ItemPosition.MIDDLE -> DrawableRes.ic_group_item_middle
                    ItemPosition.ONLY_ONE -> DrawableRes.ic_group_item_roundedrect_radius
                }
            )
        } ?: workoutBinding.itemBackground.setImageDrawable(null)
        // The listener is set again on every bind, so a recycled row reports its current exercise
        // rather than an earlier one.
        workoutBinding.itemContainer.setOnClickListener {
            exerciseListener.onExerciseClick(exercise)
        }
    }
}
