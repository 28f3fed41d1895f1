/*
 * Parcelable category enum that travels through a Parcel as its constant name alone.
 */
package fitness

import android.os.Parcel
import android.os.Parcelable

enum class FitnessCategory : Parcelable {
    TRAININGS,
    MINDFULNESS,
    ALL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel rebuilds the value with valueOf, so renaming a constant breaks parcels
        // written under the old name.
        dest.writeString(name)
    }

    class FitnessCategoryCreator : Parcelable.Creator<FitnessCategory> {
        override fun createFromParcel(source: Parcel): FitnessCategory {
            return FitnessCategory.valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<out FitnessCategory?>? {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = FitnessCategoryCreator()
    }
}
