/*
 * Holds one piece of exercise equipment, with an id, a name and an optional icon and thumbnail. It
 * is parcelled as an int followed by three strings, which EquipmentCreator reads back in the same
 * order. Equality and hash cover all four fields, and a null icon or thumbnail contributes 0 to
 * the hash.
 */
package training2

import android.os.Parcel
import android.os.Parcelable

/** Equipment of a exercise. */
class TrainingExerciseEquipment(
    private val id: Int,
    val name: String,
    private val icon: String?,
    private val thumbnail: String?
) : Parcelable {

    fun getIcon(): String? {
        return icon
    }

    fun getId(): Int {
        return id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // writeString accepts null, and the reader keeps icon and thumbnail nullable, so absent
        // images round-trip as null.
        out.writeString(icon)
        out.writeString(thumbnail)
    }

    override fun toString(): String {
        return "TrainingExerciseEquipment(id=$id, name=$name, icon=$icon, thumbnail=$thumbnail)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingExerciseEquipment) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (thumbnail != other.thumbnail) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingExerciseEquipment> = EquipmentCreator()
    }

    private class EquipmentCreator : Parcelable.Creator<TrainingExerciseEquipment> {

        override fun newArray(size: Int): Array<out TrainingExerciseEquipment?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): TrainingExerciseEquipment {
            val id = parcel.readInt()
            val name = parcel.readString()
            val icon = parcel.readString()
            val thumbnail = parcel.readString()
            // Only name is forced non-null; a null name in the parcel throws here.
            return TrainingExerciseEquipment(id, name!!, icon, thumbnail)
        }
    }
}
