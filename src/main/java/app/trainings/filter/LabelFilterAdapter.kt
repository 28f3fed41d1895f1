/*
 * Feeds training labels into a RecyclerView, one row per label, inflating each from
 * training_filter through data binding and handing the holder the shared unavailable and selected
 * lists. Clicks come back to the caller through LabelSelectListener with the label that was
 * toggled.
 */
package app.trainings.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.generated.LayoutIds
import filters.TrainingFiltersLabel

class LabelFilterAdapter(
	private var labels: List<TrainingFiltersLabel>,
	private var unavailableLabels: List<TrainingFiltersLabel>,
	private var selectedFilters: List<TrainingFiltersLabel>,
	private val listener: LabelSelectListener
) : RecyclerView.Adapter<LabelFilterHolder>() {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): LabelFilterHolder {
		val inflater =
			parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		return LabelFilterHolder(
			DataBindingUtil.inflate(
				inflater,
				LayoutIds.training_filter,
				parent,
				false
			)
		)
	}

	/**
	 * Each bind passes the whole lists; the holder checks membership for its own label.
	 */
	override fun onBindViewHolder(holder: LabelFilterHolder, position: Int) {
		holder.bind(
			labels[position],
			unavailableLabels,
			selectedFilters,
			listener
		)
	}

	override fun getItemCount() = labels.size

	interface LabelSelectListener {
		fun onLabelSelected(label: TrainingFiltersLabel)
	}
}
