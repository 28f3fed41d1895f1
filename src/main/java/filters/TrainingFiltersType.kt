/*
 * A type filter option whose identity is its name alone. Two instances with the same text are
 * interchangeable in lists and sets.
 */
package filters

class TrainingFiltersType constructor(
    val name: String
) : FilterOption {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingFiltersType) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "TrainingFiltersType(name=$name)"
    }
}
