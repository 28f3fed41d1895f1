/*
 * Describes one tag shown on a training program, with its name, icon, colour and optional
 * identifier, position and cover image. It is parcelled as one item inside a
 * TrainingProgramMetadata tag list, so writeToParcel and TagCreator must keep the same field
 * order. Equality, hashing and toString cover all seven fields.
 */
package app.diet

import android.os.Parcel
import android.os.Parcelable

class TrainingProgramTag(
    private val id: Int,
    val identifier: String?,
    val position: Int?,
    name: String,
    val icon: String,
    val backgroundColor: String,
    val coverImage: String?,
) : Parcelable {

    /**
     * The name is copied from the constructor argument, and its setter is private, so only code
     * inside this class could reassign it. Because it takes part in equals and hashCode, a change
     * after insertion into a hashed set would leave the tag unfindable there.
     */
    var name: String = name
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrainingProgramTag) return false

        if (id != other.id) return false
        if (identifier != other.identifier) return false
        if (position != other.position) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (backgroundColor != other.backgroundColor) return false
        if (coverImage != other.coverImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (coverImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrainingProgramTag(" +
                "id=$id, " +
                "identifier=$identifier, " +
                "position=$position, " +
                "name=$name, " +
                "icon=$icon, " +
                "backgroundColor=$backgroundColor, " +
                "coverImage=$coverImage)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // writeString accepts null, so the nullable identifier and coverImage need no flag,
        // whereas the nullable Int position needs one.
        out.writeString(identifier)
        // A leading 0 marks a null position, 1 a present one
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(position)
        }
        out.writeString(name)
        out.writeString(icon)
        out.writeString(backgroundColor)
        out.writeString(coverImage)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<TrainingProgramTag> = TagCreator()
    }

    class TagCreator : Parcelable.Creator<TrainingProgramTag> {

        override fun createFromParcel(parcel: Parcel): TrainingProgramTag {
            val id = parcel.readInt()
            val identifier = parcel.readString()
            // Reads the flag first and the value only when the flag is nonzero, matching the two
            // writes made for a present position.
            val position = if (parcel.readInt() == 0) null else parcel.readInt()
            // name, icon and backgroundColor are never written as null, so the assertions fail
            // only if the stream is out of step.
            val name = parcel.readString()!!
            val icon = parcel.readString()!!
            val backgroundColor = parcel.readString()!!
            val coverImage = parcel.readString()

            return TrainingProgramTag(
                id,
                identifier,
                position,
                name,
                icon,
                backgroundColor,
                coverImage,
            )
        }

        override fun newArray(size: Int): Array<TrainingProgramTag?> {
            return arrayOfNulls(size)
        }
    }
}
