/*
 * Makes a program entry parcelable: writeToParcel writes the id, name, image and position in that
 * order, and the Creator reads them back in the same order to rebuild the item.
 */
package app.diet

import android.os.Parcel
import android.os.Parcelable

class TrainingProgramItem(
    val id: Int,
    val name: String,
    val image: String,
    val position: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(image)
        out.writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingProgramItem> = Creator()
    }

    class Creator : Parcelable.Creator<TrainingProgramItem> {
        /**
         * Reads must follow the write order exactly; a null string read fails the non-null
         * assertion and throws.
         */
        override fun createFromParcel(parcel: Parcel): TrainingProgramItem =
            TrainingProgramItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<TrainingProgramItem?> =
            arrayOfNulls(size)
    }
}
