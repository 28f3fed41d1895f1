/*
 * Passes a tutorial step's title, video and description resource ids through a Parcel as three
 * ints. createFromParcel reads them in the same order that writeToParcel writes them, so
 * reordering either side swaps the values.
 */
package tutorial

import android.os.Parcel
import android.os.Parcelable

class TutorialStep(val titleRes: Int, private val videoRawRes: Int, val descriptionRes: Int) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(titleRes)
            writeInt(videoRawRes)
            writeInt(descriptionRes)
        }
    }

    class TutorialStepCreator : Parcelable.Creator<TutorialStep> {
        override fun createFromParcel(parcel: Parcel): TutorialStep {
            return TutorialStep(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TutorialStep?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TutorialStep> = TutorialStepCreator()
    }
}
