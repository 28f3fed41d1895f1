/*
 * Parcels a label whose kind may be absent by writing a presence flag before the kind, so the
 * Creator knows whether to read an enum name. The kind is stored as its constant name.
 */
package app.diet

import android.os.Parcel
import android.os.Parcelable

data class TrainingProgramLabel(
    val id: Int,
    val name: String,
    val type: LabelType?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        // A flag of 0 means no kind; a flag of 1 is followed by the constant name, for example 1
        // then "TRAINING_TYPE".
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingProgramLabel> = Creator()
    }

    class Creator : Parcelable.Creator<TrainingProgramLabel> {
        override fun createFromParcel(parcel: Parcel): TrainingProgramLabel =
            TrainingProgramLabel(parcel.readInt(),
                                  parcel.readString()!!,
                                  if (parcel.readInt() == 0) {
                                      null
                                  } else {
                                      // valueOf throws IllegalArgumentException if the read name
                                      // matches no LabelType constant.
                                      LabelType.valueOf(parcel.readString()!!)
                                  })

        override fun newArray(size: Int): Array<TrainingProgramLabel?> = arrayOfNulls(size)
    }
}
