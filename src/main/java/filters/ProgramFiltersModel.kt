package filters

/**
 * Holds the eight filter lists. Callers can read them but cannot reassign them. Only clear()
 * replaces them.
 */
class ProgramFiltersModel(
    location: List<TrainingFiltersLocation> = ArrayList(),
    difficulty: List<Difficulty> = ArrayList(),
    instructors: List<TrainingFiltersInstructor> = ArrayList(),
    labels: List<TrainingFiltersLabel> = ArrayList(),
    days: List<Intensity> = ArrayList(),
    duration: List<Duration> = ArrayList(),
    equipment: List<TrainingFiltersEquipment> = ArrayList(),
    types: List<TrainingFiltersType> = ArrayList(),
) {

    var location: List<TrainingFiltersLocation> = location
        private set

    var difficulty: List<Difficulty> = difficulty
        private set

    var instructors: List<TrainingFiltersInstructor> = instructors
        private set

    var labels: List<TrainingFiltersLabel> = labels
        private set

    var days: List<Intensity> = days
        private set

    var duration: List<Duration> = duration
        private set

    var equipment: List<TrainingFiltersEquipment> = equipment
        private set

    var types: List<TrainingFiltersType> = types
        private set

    /**
     * Assigns new empty lists instead of emptying the current ones, so lists that callers passed
     * in or already read are left unchanged.
     */
    fun clear() {
        location = ArrayList()
        difficulty = ArrayList()
        instructors = ArrayList()
        labels = ArrayList()
        days = ArrayList()
        duration = ArrayList()
        equipment = ArrayList()
        types = ArrayList()
    }

    /**
     * List equality is element by element and in order, so the same options in a different order
     * make the models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramFiltersModel) return false

        if (location != other.location) return false
        if (difficulty != other.difficulty) return false
        if (instructors != other.instructors) return false
        if (labels != other.labels) return false
        if (days != other.days) return false
        if (duration != other.duration) return false
        if (equipment != other.equipment) return false
        if (types != other.types) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + difficulty.hashCode()
        result = 31 * result + instructors.hashCode()
        result = 31 * result + labels.hashCode()
        result = 31 * result + days.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + equipment.hashCode()
        result = 31 * result + types.hashCode()
        return result
    }

    /**
     * True only when all eight lists are empty.
     */
    fun isEmpty(): Boolean {
        return count() == 0
    }

    fun isNotEmpty(): Boolean {
        return count() != 0
    }

    /**
     * Adds up all list sizes, and duplicates count each time. Example: 2 locations and 1
     * difficulty give 3.
     */
    fun count(): Int {
        return location.size + difficulty.size + instructors.size + labels.size + days.size + duration.size + equipment.size + types.size
    }

    override fun toString(): String {
        return "ProgramFiltersModel(location=$location, difficulty=$difficulty, instructors=$instructors, labels=$labels, days=$days, duration=$duration, equipment=$equipment, types=$types)"
    }
}
