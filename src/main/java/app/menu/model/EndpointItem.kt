/*
 * A menu entry that adds an endpoint string to the base title and icon. It is parcelled as the
 * base fields followed by the endpoint.
 */
package app.menu.model

import android.os.Parcel
import android.os.Parcelable

class EndpointItem(
        name: Int,
        val endpoint: String,
        iconRes: Int?
) : MenuItem2(name, iconRes) {

    companion object CREATOR : Parcelable.Creator<EndpointItem> {
        /** Reads the base entry as MenuItem2 writes it, then the endpoint. */
        override fun createFromParcel(parcel: Parcel): EndpointItem {
            val item = MenuItem2.createFromParcel(parcel)
            // Reads the endpoint only after the base fields, which is the order writeToParcel
            // uses.
            return EndpointItem(item.titleRes, parcel.readString()!!, item.iconRes)
        }

        override fun newArray(size: Int) = arrayOfNulls<EndpointItem>(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(endpoint)
    }
}
