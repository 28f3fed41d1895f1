/*
 * Base view holder for category rows: subclasses bind a TrainingProgramCategory and can pick a
 * layout manager sized to the item count.
 */
package app.program.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diet.TrainingProgramCategory
import pl.lanvovio.dietandtraining.ui.components.VerticallyBlockedLayoutManager

abstract class BaseCategoryViewHolder(
    private val view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Zero or one item gets the vertically blocked manager; two or more scroll horizontally, e.g.
     * 3 items gives a horizontal LinearLayoutManager.
     */
    protected fun createLayoutManager(numberOfItems: Int, context: Context): RecyclerView.LayoutManager = when {
        numberOfItems <= 1 -> VerticallyBlockedLayoutManager(context)
        else -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    abstract fun bind(category: TrainingProgramCategory)
}
