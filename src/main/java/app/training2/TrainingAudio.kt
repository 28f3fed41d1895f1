/*
 * A parcelable audio cue made of a URL, a start time and the TrainingPhase it is tagged with,
 * flattened field by field.
 */
package app.training2

import android.os.Parcel
import android.os.Parcelable

data class TrainingAudio(
    var url: String,
    var startTime: Int,
    var type: TrainingPhase
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(startTime)
        // The phase is written as its constant name. On the read side, valueOf throws
        // IllegalArgumentException for a name that matches no TrainingPhase.
        dest.writeString(type.name)
    }

    class TrainingAudioCreator : Parcelable.Creator<TrainingAudio> {
        /**
         * Reads url, then startTime, then phase, in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel) = TrainingAudio(
            source.readString(),
            source.readInt(),
            TrainingPhase.valueOf(source.readString())
        )

        override fun newArray(size: Int): Array<TrainingAudio?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingAudio> = TrainingAudioCreator()
    }

}
