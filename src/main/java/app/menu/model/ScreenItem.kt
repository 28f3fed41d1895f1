/*
 * A menu entry that points at a ScreenType, parcelled as the base fields followed by the
 * constant's name.
 */
package app.menu.model

import android.os.Parcel
import android.os.Parcelable

class ScreenItem(
        name: Int,
        val screen: ScreenType,
        iconRes: Int?
) : MenuItem2(name, iconRes) {

    companion object CREATOR : Parcelable.Creator<ScreenItem> {
        /** Reads the base entry as MenuItem2 writes it, then the screen's name. */
        override fun createFromParcel(parcel: Parcel): ScreenItem {
            val item = MenuItem2.createFromParcel(parcel)
            // valueOf throws IllegalArgumentException for a name that is no longer a constant, so
            // renaming a ScreenType breaks the reading of older parcels.
            return ScreenItem(item.titleRes, ScreenType.valueOf(parcel.readString()!!), item.iconRes)
        }

        override fun newArray(size: Int) = arrayOfNulls<ScreenItem>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(screen.name)
    }
}
