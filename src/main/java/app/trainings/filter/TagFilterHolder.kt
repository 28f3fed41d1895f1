/*
 * Binds one training type row: its state comes from selected and unavailable list membership, its
 * text from the type name, and a click toggles the type and tells the listener.
 */
package app.trainings.filter

import android.view.View
import filters.TrainingFiltersType
import pl.lanvovio.dietandtraining.ui.trainings.filter.TextFilterView

class TagFilterHolder(view: View) :
	FilterViewHolder(view) {

	fun bind(
		type: TrainingFiltersType,
		unavailableTags: List<TrainingFiltersType>,
		selectedFilters: List<TrainingFiltersType>,
		listener: TagFilterAdapter.TagSelectListener
	) {
		// Selected and available are set separately, so an unavailable type can still show as
		// selected.
		if (selectedFilters.contains(type)) showSelected()
		else showUnselected()

		if (unavailableTags.contains(type)) showUnavailable()
		else showAvailable()

		filterView.setOnClickListener {
			// Unavailable filters can only be deselected
			if (selectedFilters.contains(type) || it.isEnabled) {
				toggleFilter(type, selectedFilters.toMutableList())
				updateView()
				listener.onTagSelected(type)
			}
		}

		(filterView as TextFilterView).text = type.name

		updateView()
	}

}
