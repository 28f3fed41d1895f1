/*
 * A parcelable set of video URLs with an optional repeat count and a description.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable

data class TrainingVideo(
    val urls: List<String>,
    val repeatCount: Int?,
    val description: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(urls)
        // A null repeatCount is written as flag 0 alone; a value is written as flag 1 followed by
        // the count, so 3 writes 1 then 3.
        if (repeatCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(repeatCount)
        }
        dest.writeString(description)
    }

    class TrainingVideoCreator : Parcelable.Creator<TrainingVideo> {
        /**
         * Kotlin evaluates arguments left to right, so the URL list is read first, then the flag,
         * then the count only when the flag is not 0, and the description last.
         */
        override fun createFromParcel(source: Parcel) = TrainingVideo(
            source.createStringArrayList(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<TrainingVideo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingVideo> = TrainingVideoCreator()
    }

}
