/*
 * A menu entry carrying nested sections that writes its own layout in place of the base one: the
 * title, the section count, each section inline, then the icon flag and the optional icon.
 */
package app.menu.model

import android.os.Parcel
import android.os.Parcelable

class SectionsItem(
        override val titleRes: Int,
        val sections: List<SectionItem>,
        override val iconRes: Int?
) : app.menu.model.MenuItem2(titleRes, iconRes) {

    companion object CREATOR : Parcelable.Creator<SectionsItem> {
        /**
         * Reads the fields in exactly the order they were written. MenuItem2.createFromParcel
         * cannot read this layout, because the icon comes after the sections.
         */
        override fun createFromParcel(parcel: Parcel): SectionsItem {
            val title = parcel.readInt()

            val sectionsSize = parcel.readInt()
            val sections = ArrayList<SectionItem>(sectionsSize).apply {
                repeat(sectionsSize) { add(SectionItem.CREATOR.createFromParcel(parcel)) }
            }
            val icon = if (parcel.readInt() == 0) null else parcel.readInt()
            return SectionsItem(title, sections, icon)
        }

        override fun newArray(size: Int) = arrayOfNulls<SectionsItem>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(titleRes)
            writeInt(sections.size)
            // Sections are written without a class name, so the reader calls SectionItem.CREATOR
            // directly.
            sections.forEach { it.writeToParcel(dest, flags) }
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
