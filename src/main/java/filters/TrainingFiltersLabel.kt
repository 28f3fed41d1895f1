/*
 * A label filter option identified only by its name. Two labels with the same name are equal and
 * hash alike, so ProgramFiltersModel compares them by their text.
 */
package filters

class TrainingFiltersLabel constructor(
    val name: String,
) : FilterOption {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        when (other) {
            !is TrainingFiltersLabel -> return false
            else -> {
                if (name != other.name) return false
                return true
            }
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TrainingFiltersLabel(name=$name)"
    }
}
