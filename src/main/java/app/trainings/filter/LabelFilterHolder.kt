/*
 * Binds one label row: the selected and available state come from list membership, the text is the
 * label name, and a click toggles the label and reports it to the listener.
 */
package app.trainings.filter

import app.databinding.TextFilterBinding
import filters.TrainingFiltersLabel
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView

class LabelFilterHolder(private val binding: TextFilterBinding) :
	FilterViewHolder(binding.root) {

	fun bind(
		label: TrainingFiltersLabel,
		unavailableTags: List<TrainingFiltersLabel>,
		selectedFilters: List<TrainingFiltersLabel>,
		listener: LabelFilterAdapter.LabelSelectListener
	) {
		if (selectedFilters.contains(label)) showSelected()
		else showUnselected()

		if (unavailableTags.contains(label)) showUnavailable()
		else showAvailable()

		filterView.setOnClickListener {
			// Unavailable filters can only be deselected
			if (selectedFilters.contains(label) || it.isEnabled) {
				toggleFilter(label, selectedFilters.toMutableList())
				updateView()
				listener.onLabelSelected(label)
			}
		}

		(filterView as TextFilterView).text = label.name

		// Applies the state flags set above to the view once the text is in place.
		updateView()
	}

}
