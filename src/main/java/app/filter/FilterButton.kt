/*
 * Holds a nullable filter view together with its mutable toggle state.
 */
package app.filter

import filters.ToggleState
import pl.lanvovio.dietandtraining.ui.trainings.filter.BaseFilterView

data class FilterButton(var view: BaseFilterView?, var state: ToggleState)
