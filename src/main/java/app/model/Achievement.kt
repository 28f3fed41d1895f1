/*
 * Holds an achievement's identity, texts and image references, and implements Parcelable so it can
 * be written to and rebuilt from an Android Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

open class Achievement(
    val id: Int,
    val userAchievementId: Int?,
    val groupIdentifier: String,
    val name: String,
    val description: String,
    val achievedMessage: String,
    val thumbnailUrl: String,
    val imageUrl: String,
    val imageRes: Int? = null
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them. Each nullable Int is
     * preceded by a flag, where 0 means null and any other value means an Int follows.
     */
    companion object CREATOR : Parcelable.Creator<Achievement> {
        override fun createFromParcel(parcel: Parcel): Achievement {
            // The string reads assert non-null, so a parcel holding a null string in those
            // positions makes createFromParcel throw.
            return Achievement(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Achievement?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // A null userAchievementId is written as the single flag 0, while a value of 7 becomes
            // the pair 1, 7.
            userAchievementId?.let { userAchievementId ->
                writeInt(1)
                writeInt(userAchievementId)
            } ?: run {
                writeInt(0)
            }

            writeString(groupIdentifier)
            writeString(name)
            writeString(description)
            writeString(achievedMessage)
            writeString(thumbnailUrl)
            writeString(imageUrl)
            imageRes?.let { imageRes ->
                writeInt(1)
                writeInt(imageRes)
            } ?: run {
                writeInt(0)
            }
        }
    }
}
