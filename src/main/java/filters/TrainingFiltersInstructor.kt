/*
 * An instructor filter option compared on all four fields. The same instructor with a different
 * position or image counts as a different option.
 */
package filters

class TrainingFiltersInstructor constructor(
    val id: Int,
    val name: String,
    val image: String,
    val position: Int
) : FilterOption {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // In the else branch, when smart-casts other to TrainingFiltersInstructor, which lets the
        // code read other's fields.
        when (other) {
            !is TrainingFiltersInstructor -> return false
            else -> {
                if (id != other.id) return false
                if (name != other.name) return false
                if (image != other.image) return false
                if (position != other.position) return false

                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "TrainingFiltersInstructor(id=$id, name=$name, image=$image, position=$position)"
    }
}
