/*
 * Shared base for the filter list holders: it casts the item view to BaseFilterView and wraps that
 * view's select and enable states in protected helpers. It also toggles a filter in a given
 * selection list and marks the view to match.
 */
package app.trainings.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import filters.FilterOption
import pl.lanvovio.dietandtraining.ui.trainings.filter.BaseFilterView

abstract class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	protected val filterView = view as BaseFilterView

	protected fun showUnselected() {
		filterView.deselect()
	}

	protected fun showSelected() {
		filterView.select()
	}

	protected fun showUnavailable() {
		filterView.disable()
	}

	protected fun showAvailable() {
		filterView.enable()
	}

	protected fun updateView() {
		filterView.applyState()
	}

	/**
	 * Removes the filter if present, otherwise adds it, and flags the view to match; callers
	 * follow with updateView to apply it.
	 */
	protected fun toggleFilter(
		filter: FilterOption,
		selectedFilters: MutableList<FilterOption>
	) {
		if (selectedFilters.contains(filter)) {
			selectedFilters.remove(filter)
			showUnselected()
		} else {
			selectedFilters.add(filter)
			showSelected()
		}
	}

}
