/*
 * Groups filter buttons into four keyed maps, one for each filter category.
 */
package app.filter

data class FilterButtons(
    val locationButtons: Map<Any, FilterButton>,
    val difficultyButtons: Map<Any, FilterButton>,
    val countButtons: Map<Any, FilterButton>,
    val durationButtons: Map<Any, FilterButton>
) {
    /**
     * Rebuilt on every read, in location, difficulty, count, then duration order, with the map
     * keys dropped.
     */
    val allButtons: List<FilterButton>
        get() = locationButtons.values
            .plus(difficultyButtons.values)
            .plus(countButtons.values)
            .plus(durationButtons.values)
}
