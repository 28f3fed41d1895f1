/*
 * Parcels a min and max pair as two ints, which the Creator reads back in the same order to
 * rebuild the length.
 */
package app.diet

import android.os.Parcel
import android.os.Parcelable

data class TrainingProgramLength(
    val min: Int,
    val max: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // min is written first, so createFromParcel passes the first int it reads as min and the
        // second as max.
        out.writeInt(min)
        out.writeInt(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingProgramLength> = Creator()
    }

    class Creator : Parcelable.Creator<TrainingProgramLength> {
        override fun createFromParcel(parcel: Parcel): TrainingProgramLength =
            TrainingProgramLength(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<TrainingProgramLength?> = arrayOfNulls(size)
    }
}
