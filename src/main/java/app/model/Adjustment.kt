/*
 * Pairs an easier-or-harder adjustment category with optional training program metadata, maps the
 * category to a string resource, and parcels both.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.diet.TrainingProgramMetadata
import resources.R

class Adjustment(
    val category: AdjustmentType,
    val metadata: TrainingProgramMetadata?,
) : Parcelable {

    fun labelRes(): Int = when (category) {
        AdjustmentType.EASIER -> R.string.achievements_gallery_training_easier_my_training
        AdjustmentType.HARDER -> R.string.achievements_gallery_training_harder_my_training
    }

    /**
     * The category travels as its enum name, so valueOf throws on a name AdjustmentType lacks. The
     * metadata follows a 0/1 presence flag and is read by its own CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Adjustment> {
        override fun createFromParcel(parcel: Parcel): Adjustment {
            return Adjustment(
                AdjustmentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TrainingProgramMetadata.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Adjustment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(category.name)
            // The metadata writes its own fields directly after the flag, in the layout its
            // CREATOR reads back.
            metadata?.let { metadata ->
                writeInt(1)
                metadata.writeToParcel(parcel, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }
}
