/*
 * Binds one instructor row: it sets the selected and available state from the given lists, shows
 * the name and image, and wires a click that toggles the instructor and notifies the listener.
 */
package app.trainings.filter

import app.databinding.SetFilterBinding
import filters.TrainingFiltersInstructor
import pl.lanvovio.dietandtraining.ui.trainings.filter.HorizontalSetFilterView

class InstructorFilterHolder(private val binding: SetFilterBinding) :
	FilterViewHolder(binding.root) {

	fun bind(
		filter: TrainingFiltersInstructor,
		unavailableFilters: List<TrainingFiltersInstructor>,
		selectedFilters: List<TrainingFiltersInstructor>,
		listener: InstructorFilterAdapter.InstructorSelectListener
	) {
		if (selectedFilters.contains(filter)) showSelected()
		else showUnselected()

		if (unavailableFilters.contains(filter)) showUnavailable()
		else showAvailable()

		filterView.setOnClickListener {
			// Unavailable filters can only be deselected
			if (selectedFilters.contains(filter) || it.isEnabled) {
				// toMutableList makes a copy, so toggling leaves the passed list unchanged; only
				// the view and the listener see the click.
				toggleFilter(filter, selectedFilters.toMutableList())
				updateView()
				listener.onInstructorSelected(filter)
			}
		}

		(filterView as HorizontalSetFilterView).text = filter.name
		(filterView as HorizontalSetFilterView).icon = filter.image

		updateView()
	}

}
