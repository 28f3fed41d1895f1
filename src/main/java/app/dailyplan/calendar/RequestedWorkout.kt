/*
 * Carries one workout request between screens as a Parcelable whose parceling is written by hand.
 * writeToParcel and createFromParcel must handle the seven fields in the same order and with
 * matching types, because a Parcel holds no field names; adding a field means changing both. Only
 * date is read back as non-null, which holds because it is always written from a non-null
 * property.
 */
package app.dailyplan.calendar

import android.os.Parcel
import android.os.Parcelable

data class RequestedWorkout(
    val date: String,
    val programName: String?,
    val workoutId: Int,
    val workoutName: String?,
    val workoutImage: String?,
    val workoutTime: Int,
    val exerciseCount: Int
) : Parcelable {
    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeString(programName)
        out.writeInt(workoutId)
        out.writeString(workoutName)
        out.writeString(workoutImage)
        out.writeInt(workoutTime)
        out.writeInt(exerciseCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RequestedWorkout> =
            object : Parcelable.Creator<RequestedWorkout> {
                // Arguments follow the constructor order, which matches the write order in
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): RequestedWorkout {
                    return RequestedWorkout(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<RequestedWorkout?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
