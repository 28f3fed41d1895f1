/*
 * A titled or untitled group of menu entries, parcelled as a title flag, the optional title, the
 * entry count and then each entry with its class recorded.
 */
package app.menu.model

import android.os.Parcel
import android.os.Parcelable

class SectionItem(
        val nameRes: Int? = null,
        val items: List<MenuItem2>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SectionItem> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SectionItem {
            val title: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<MenuItem2?>(size).apply {
                // Passing this class loader lets readParcelable load the recorded subclass and use
                // its CREATOR, so EndpointItem and ScreenItem entries come back as their own
                // types.
                repeat(size) { add(parcel.readParcelable<MenuItem2>(SectionItem::class.java.classLoader)) }
            }

            return SectionItem(
                    title,
                    items as List<MenuItem2>
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SectionItem>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (nameRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nameRes)
            }
            writeInt(items.size)
            // writeParcelable records each entry's class name before the entry's fields.
            items.forEach { writeParcelable(it, flags) }
        }
    }

    override fun describeContents() = 0
}
