package paywall

import android.os.Parcel
import android.os.Parcelable

/**
 * Each constant is parcelled by its name, so renaming a constant breaks reading parcels written
 * under the old name.
 */
enum class PricingTheme(val defaultProductTag: String): Parcelable {
    CLASSIC("pricingB"), BLACK_FRIDAY("pricingNT"), NO_TRIAL("pricingNT"), NEW_YEAR("bfPricingB");

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingTheme> = object : Parcelable.Creator<PricingTheme> {
            // A null or unknown name throws here. Unlike fromValue, this does not fall back to
            // CLASSIC.
            override fun createFromParcel(parcel: Parcel) = PricingTheme.valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PricingTheme>(size)
        }

        /**
         * Upper-cases the input first, so "classic" resolves to CLASSIC. Null and unknown names
         * give CLASSIC.
         */
        fun fromValue(name: String?): PricingTheme {
            return findByName(name?.uppercase())
        }

        // Falls back to CLASSIC when no theme matches the given name
        private fun findByName(type: String?) = values().firstOrNull { it.name == type } ?: CLASSIC
    }
}
