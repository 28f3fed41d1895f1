/*
 * A RecyclerView adapter for a mixed list that hands view type lookup, view creation and binding
 * to two registered delegates, one for exercise groups and one for exercises.
 */
package app.training.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

class ExerciseAdapter(
    items: List<Any>,
    exerciseListener: ExerciseDelegate.ExerciseListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify RecyclerView by itself.
     */
    var items: List<Any> = items

    private val delegatesManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager()

    init {
        // Only these two delegates are registered, so items are expected to be ExerciseGroup or
        // Exercise.
        delegatesManager.addDelegate(ExerciseGroupDelegate())
        delegatesManager.addDelegate(ExerciseDelegate(exerciseListener))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        delegatesManager.onBindViewHolder(items, i, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }
}
