/*
 * Base view holder for program cards that sizes views from subclass-supplied width and height
 * ratios times a caller-chosen size, then binds TrainingProgramMetadata.
 */
package app.program.ui

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diet.TrainingProgramMetadata
import app.ext.getWindowManager

abstract class BaseProgramViewHolder(
    private val view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * Recomputed on every read from the display metrics, so it reflects the current window width
     * in pixels.
     */
    protected val screenWidth: Int
        get() = DisplayMetrics().also {
            view.context.getWindowManager().defaultDisplay.getMetrics(it)
        }.widthPixels

    /**
     * The cast requires the view to already hold RecyclerView.LayoutParams; other params throw
     * ClassCastException.
     */
    protected fun applyRecyclerItemSize(view: View, itemSize: Int) {
        (view.layoutParams as RecyclerView.LayoutParams).apply {
            // Ratio times size is truncated toward zero, e.g. ratio 1.5 with size 200 gives 300
            // pixels.
            this.width = (widthRatio * itemSize).toInt()
            this.height = (heightRatio * itemSize).toInt()
        }.also {
            // Reassigning layoutParams makes the view request a new layout with the changed size.
            view.layoutParams = it
        }
    }

    protected fun applyItemSize(view: View, itemSize: Int) {
        (view.layoutParams as ViewGroup.LayoutParams).apply {
            this.width = (widthRatio * itemSize).toInt()
            this.height = (heightRatio * itemSize).toInt()
        }.also {
            view.layoutParams = it
        }
    }

    abstract val heightRatio: Double

    abstract val widthRatio: Double

    abstract fun bind(program: TrainingProgramMetadata)
}
