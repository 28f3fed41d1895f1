/*
 * Represents a named group of training exercises of one group type, with a repeat counter,
 * parcelled for passing between Android components. writeToParcel writes the id, the name, the
 * type name, the exercise count followed by each exercise's own fields, and then repeatCounter.
 * GroupCreator reads them back in that order, calling TrainingExercise's creator once per
 * exercise. Equality and hash depend on the exercise list, so an exercise's mutable flags also
 * affect the group's equality.
 */
package training2

import android.os.Parcel
import android.os.Parcelable
import app.training2.ExerciseGroup

class TrainingExerciseGroup(
    private val id: Int,
    override val name: String,
    private val type: ExerciseGroupType,
    override val exercises: List<TrainingExercise>,
    override val repeatCounter: Int
) : ExerciseGroup {

    fun getId(): Int {
        return id
    }

    fun getType(): ExerciseGroupType {
        return type
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(type.name)
        // The count must come before the exercises, because the reader uses it to know how many
        // nested exercises to consume before it reaches repeatCounter.
        out.writeInt(exercises.size)
        // Exercises are written inline without null markers and rely on TrainingExercise's own
        // field order.
        exercises.map { it.writeToParcel(out, flags) }
        out.writeInt(repeatCounter)
    }

    override fun toString(): String {
        return "TrainingExerciseGroup(id=$id, name=$name, type=$type, " +
                "exercises=$exercises, repeatCounter=$repeatCounter)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingExerciseGroup) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (exercises != other.exercises) return false
        if (repeatCounter != other.repeatCounter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + exercises.hashCode()
        result = 31 * result + repeatCounter
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingExerciseGroup> = GroupCreator()
    }

    private class GroupCreator : Parcelable.Creator<TrainingExerciseGroup> {

        override fun newArray(size: Int): Array<out TrainingExerciseGroup?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TrainingExerciseGroup {
            val id = parcel.readInt()
            val name = parcel.readString()
            // valueOf throws if the stored name is not a current ExerciseGroupType constant.
            val type = ExerciseGroupType.valueOf(parcel.readString()!!)
            val exercises = ArrayList<TrainingExercise>().apply {
                for (i in 0 until parcel.readInt())
                    add(TrainingExercise.CREATOR.createFromParcel(parcel))
            }
            val repeatCounter = parcel.readInt()

            return TrainingExerciseGroup(id, name!!, type, exercises, repeatCounter)
        }
    }
}
