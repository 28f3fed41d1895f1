/*
 * An equipment filter option whose fields are all private, so other code can only compare, hash or
 * print it.
 */
package filters

class TrainingFiltersEquipment constructor(
    private val id: Int,
    private val icon: String?,
    private val name: String
) : FilterOption {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingFiltersEquipment) return false

        if (id != other.id) return false
        if (icon != other.icon) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // A null icon adds 0 to the hash. This agrees with equals, which treats two null icons as
        // equal.
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrainingFiltersEquipment(id=$id, icon=$icon, name=$name)"
    }
}
