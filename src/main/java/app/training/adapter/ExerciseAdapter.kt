package app.training.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nf.b_2

class ExerciseAdapter(
    items: List<Any>,
    exerciseListener: ExerciseDelegate.ExerciseListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigning this list does not notify the adapter by itself.
     */
    var items: List<Any> = items

    private val delegatesManager: b_2<List<Any>> = b_2()

    /**
     * Each delegate matches a distinct item type, ExerciseGroup or Exercise, so their sets do not
     * overlap.
     */
    init {
        delegatesManager.b(ExerciseGroupDelegate())
        delegatesManager.b(ExerciseDelegate(exerciseListener))
    }

    /**
     * Binds against the current items, which must match what getItemCount reported.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        delegatesManager.e(items, i, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.g(parent, viewType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.d(items, position)
    }
}
