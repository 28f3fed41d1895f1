/*
 * Holds the filter options a user has selected for programs, with one mutable list per category.
 * Callers change the contents through the lists themselves. Only clear can replace the list
 * references, and it swaps each one for a new empty list. equals and hashCode compare the lists by
 * contents and order, so the same options added in a different order give unequal models. count,
 * isEmpty and isNotEmpty all rest on the sum of the list sizes.
 */
package filters

/**
 * The constructor keeps the lists it is given by reference, so any change the caller makes through
 * its own reference shows up in this model.
 */
class ProgramFiltersModel(
    locations: MutableList<TrainingFiltersLocation> = ArrayList(),
    difficulties: MutableList<Difficulty> = ArrayList(),
    instructors: MutableList<TrainingFiltersInstructor> = ArrayList(),
    labels: MutableList<TrainingFiltersLabel> = ArrayList(),
    days: MutableList<Intensity> = ArrayList(),
    durations: MutableList<Duration> = ArrayList(),
    equipment: MutableList<TrainingFiltersEquipment> = ArrayList(),
    types: MutableList<TrainingFiltersType> = ArrayList(),
) {

    var locations: MutableList<TrainingFiltersLocation> = locations
        private set

    var difficulties: MutableList<Difficulty> = difficulties
        private set

    var instructors: MutableList<TrainingFiltersInstructor> = instructors
        private set

    var labels: MutableList<TrainingFiltersLabel> = labels
        private set

    var days: MutableList<Intensity> = days
        private set

    var durations: MutableList<Duration> = durations
        private set

    var equipment: MutableList<TrainingFiltersEquipment> = equipment
        private set

    var types: MutableList<TrainingFiltersType> = types
        private set

    /**
     * clear assigns new lists instead of emptying the old ones. A list reference a caller took
     * earlier keeps its old contents and no longer affects this model.
     */
    fun clear() {
        locations = ArrayList()
        difficulties = ArrayList()
        instructors = ArrayList()
        labels = ArrayList()
        days = ArrayList()
        durations = ArrayList()
        equipment = ArrayList()
        types = ArrayList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramFiltersModel) return false

        if (locations != other.locations) return false
        if (difficulties != other.difficulties) return false
        if (instructors != other.instructors) return false
        if (labels != other.labels) return false
        if (days != other.days) return false
        if (durations != other.durations) return false
        if (equipment != other.equipment) return false
        if (types != other.types) return false

        return true
    }

    /**
     * This follows the same fields as equals. Mutating a list after the model is used as a HashSet
     * element or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = locations.hashCode()
        result = 31 * result + difficulties.hashCode()
        result = 31 * result + instructors.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + days.hashCode()
        result = 31 * result + durations.hashCode()
        result = 31 * result + equipment.hashCode()
        result = 31 * result + types.hashCode()
        return result
    }

    fun isEmpty(): Boolean {
        return count() == 0
    }

    fun isNotEmpty(): Boolean {
        return count() != 0
    }

    /**
     * Adds up all list sizes, and duplicates count each time. Example: 2 locations and 1
     * difficulties give 3.
     */
    fun count(): Int {
        return locations.size + difficulties.size + instructors.size + labels.size + days.size + durations.size + equipment.size + types.size
    }

    override fun toString(): String {
        return "ProgramFiltersModel(locations=$locations, difficulties=$difficulties, instructors=$instructors, labels=$labels, days=$days, durations=$durations, equipment=$equipment, types=$types)"
    }
}
