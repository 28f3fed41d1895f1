/*
 * Feeds training type filters into a RecyclerView, one row per type inflated from training_filter,
 * and reports clicks through TagSelectListener.
 */
package app.trainings.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.generated.LayoutIds
import filters.TrainingFiltersType

class TagFilterAdapter(
	private var labels: List<TrainingFiltersType>,
	private var unavailableLabels: List<TrainingFiltersType>,
	private var selectedFilters: List<TrainingFiltersType>,
	private val listener: TagSelectListener
) : RecyclerView.Adapter<TagFilterHolder>() {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): TagFilterHolder {
		// Inflated with a plain LayoutInflater rather than data binding, since TagFilterHolder
		// takes the bare view; attachToRoot is false because the RecyclerView attaches rows
		// itself.
		return TagFilterHolder(
			LayoutInflater
				.from(parent.context)
				.inflate(
					LayoutIds.training_filter,
					parent,
					false
				)
		)
	}

	override fun onBindViewHolder(holder: TagFilterHolder, position: Int) {
		holder.bind(
			labels[position],
			unavailableLabels,
			selectedFilters,
			listener
		)
	}

	override fun getItemCount() = labels.size

	interface TagSelectListener {
		fun onTagSelected(type: TrainingFiltersType)
	}
}
