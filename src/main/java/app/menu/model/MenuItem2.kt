/*
 * A base menu entry holding a title resource and an optional icon resource. It is parcelled as the
 * title, a presence flag and, only when that flag is set, the icon; subclasses append their own
 * fields after calling this writeToParcel.
 */
package app.menu.model

import android.os.Parcel
import android.os.Parcelable

open class MenuItem2(
    open val titleRes: Int,
    open val iconRes: Int?
) : Parcelable {
    /**
     * This field is not parcelled, so every entry that is read back starts at 0.
     */
    var selection: Int = 0

    companion object CREATOR : Parcelable.Creator<MenuItem2> {
        override fun createFromParcel(`in`: Parcel) =
                MenuItem2(`in`.readInt(), if (`in`.readInt() == 0) null else `in`.readInt())

        override fun newArray(size: Int) = arrayOfNulls<MenuItem2>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(titleRes)
            // A presence flag, followed by the image id only when there is one
            val image = iconRes
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(image)
            }
        }
    }
}
