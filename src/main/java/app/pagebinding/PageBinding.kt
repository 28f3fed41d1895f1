/*
 * Holds a pricing page's style and index, turns them into Android View visibility constants for
 * the page's top area, header and footer, and carries them across parcels. Every visibility method
 * supports only the MODERN style and throws IllegalStateException for any other.
 */
package app.pagebinding

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.pricing3.PlanPeriod

data class PageBinding(val style: PlanPeriod, private val pageIndex: Int) : Parcelable {

    fun pageTopVisibility(): Int = when (style) {
        PlanPeriod.MODERN -> if (pageIndex == 0) View.VISIBLE else View.GONE
        else -> throw IllegalStateException("PageBinding: PricingVariant = YEARLY")
    }

    fun headerVisibility(): Int = when (style) {
        PlanPeriod.MODERN -> View.VISIBLE
        else -> throw IllegalStateException("PageBinding: PricingVariant = YEARLY")
    }

    fun footerVisibility(): Int = when (style) {
        // Only page 1 shows the footer; page 0 and every other index hide it.
        PlanPeriod.MODERN -> when (pageIndex) {
            0 -> View.GONE
            1 -> View.VISIBLE
            else -> View.GONE
        }
        else -> throw IllegalStateException("PageBinding: PricingVariant = YEARLY")
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        with(out) {
            // Written as name then index; createFromParcel reads them back in this same order, so
            // both must change together.
            writeString(style.name)
            writeInt(pageIndex)
        }

    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<PageBinding> {
        override fun createFromParcel(parcel: Parcel): PageBinding {
            return PageBinding(

                PlanPeriod.valueOf(parcel.readString()!!),


                parcel.readInt()


            )
        }

        override fun newArray(size: Int): Array<PageBinding?> {
            return arrayOfNulls(size)
        }
    }
}
