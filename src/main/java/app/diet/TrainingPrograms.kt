/*
 * Pairs an optional active program with the list of program categories. Equality and hashing
 * combine both fields, a null active program hashing as 0. Unlike the metadata it holds, it is not
 * Parcelable.
 */
package app.diet

class TrainingPrograms(
    val activeProgram: TrainingProgramMetadata?,
    val categories: List<TrainingProgramCategory>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingPrograms) return false

        if (activeProgram != other.activeProgram) return false
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activeProgram?.hashCode() ?: 0
        result = 31 * result + categories.hashCode()
        return result
    }

    override fun toString(): String {
        return "TrainingPrograms(" +
                "activeProgram=$activeProgram, " +
                "categories=$categories)"
    }
}
