/*
 * Holds one achievement's data and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the six fields in a fixed order, and AchievementCreator reads them back in
 * that same order, so the two methods must change together. equals and hashCode use all six
 * fields, including the private id.
 */
package achievement

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class AchievementModel constructor(
    private val id: Int,
    val name: String,
    val groupIdentifier: String,
    val image: String,
    val isUnlocked: Boolean,
    val unlockedAt: Date?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementModel> = AchievementCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievementModel) return false
        if (!id.equals(other.id)) return false
        if (name != other.name) return false
        if (groupIdentifier != other.groupIdentifier) return false
        if (image != other.image) return false
        if (isUnlocked != other.isUnlocked) return false
        if (unlockedAt != other.unlockedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + groupIdentifier.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + (if (isUnlocked) 1 else 0)
        result = 31 * result + (unlockedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AchievementModel(id=$id, name=$name, groupIdentifier=$groupIdentifier, image=$image, isUnlocked=$isUnlocked, unlockedAt=$unlockedAt)"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeString(groupIdentifier)
        writeString(image)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any nonzero int as true.
        writeInt(if (isUnlocked) 1 else 0)
        // The Date goes through Java serialization, which accepts null, so a null unlockedAt comes
        // back as null.
        writeSerializable(unlockedAt)
    }

    class AchievementCreator : Parcelable.Creator<AchievementModel> {

        override fun createFromParcel(parcel: Parcel): AchievementModel = with(parcel) {
            // Fields are read in exactly the order writeToParcel wrote them. The !! on each string
            // throws NullPointerException only if the parcel holds null at that position.
            AchievementModel(
                id = readInt(),
                name = readString()!!,
                groupIdentifier = readString()!!,
                image = readString()!!,
                isUnlocked = readInt() != 0,
                unlockedAt = readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<AchievementModel?> {
            return arrayOfNulls(size)
        }
    }
}
