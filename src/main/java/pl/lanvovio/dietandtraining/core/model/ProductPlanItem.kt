/*
 * Holds one purchasable plan offer: the store purchase id, price, durations, trial period,
 * subscription flag and display texts. Instances come from a paywall ProductOption through of, or
 * from a Parcel through Creator. writeToParcel must write fields in exactly the order that
 * createFromParcel reads them. The subscription flag is kept as an Int, 1 or 0, and is read as a
 * Boolean through isSubscription().
 */
package pl.lanvovio.dietandtraining.core.model

import android.os.Parcel
import android.os.Parcelable
import paywall.ProductOption

class ProductPlanItem(
    var purchaseId: String?,
    var price: Double = 0.0,
    var duration: Int = 0,
    var trialDuration: Int = 0,
    var type: String?,
    var category: String?,
    var isBestseller: Boolean = false,
    var title: String? = null,
    var subtitle: String? = null,
    var currency: String? = null,
    var freeTrialPeriod: String? = null,
    var paymentFrequency: String? = null,
    var shortDescription: String? = null,
    var productCardTitle: String? = null,
    @get:JvmName("getIsSubscription")
    @set:JvmName("setIsSubscription")
    var isSubscription: Int = 0,
) : BaseObject(), Parcelable {

    var subscriptionPeriod: String? = null
    var displaySkuPrice: String? = null

    /**
     * An empty string counts as no trial, the same as null.
     */
    fun hasTrialPeriod(): Boolean = !freeTrialPeriod.isNullOrEmpty()

    /**
     * Only the value 1 means a subscription; 0 or any other value means it is not one.
     */
    fun isSubscription(): Boolean = isSubscription == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(purchaseId)
        out.writeDouble(price)
        out.writeInt(duration)
        out.writeInt(trialDuration)
        out.writeString(type)
        out.writeString(category)
        // Written as 1 or 0; createFromParcel turns any non-zero value back into true.
        out.writeInt(if (isBestseller > false) 1 else 0)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(currency)
        out.writeString(freeTrialPeriod)
        out.writeString(paymentFrequency)
        out.writeString(shortDescription)
        out.writeString(productCardTitle)
        out.writeInt(isSubscription)
    }

    override fun toString(): String {
        return "ProductPlanItem{" +
                "purchaseId='" + purchaseId + '\''.toString() +
                ", title='" + title + '\''.toString() +
                ", subtitle='" + subtitle + '\''.toString() +
                ", full=" + price +
                ", currency='" + currency + '\''.toString() +
                ", duration=" + duration +
                ", type='" + type + '\''.toString() +
                ", subscriptionPeriod='" + subscriptionPeriod + '\''.toString() +
                ", freeTrialPeriod='" + freeTrialPeriod + '\''.toString() +
                '}'.toString()
    }

    // Converts a price given in micro units (millionths) to the full amount.
    fun setMicroPrice(microPrice: Double) {
        // Example: 4990000 micros becomes 4.99.
        price = microPrice / 1000000
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPlanItem> = Creator()

        /**
         * Maps the option by position: title gets productCardTitle, subtitle gets lengthLabel, and
         * a null bestseller flag becomes false. The later optional fields keep their defaults, so
         * productCardTitle, paymentFrequency and shortDescription stay null here.
         */
        fun of(product: ProductOption): ProductPlanItem {
            val productPlanItem = ProductPlanItem(
                product.product.purchaseId,
                product.price.value,
                product.product.saleProduct.duration,
                product.product.saleProduct.trialDuration,
                product.product.saleProduct.type,
                product.product.saleProduct.category?.name,
                product.product.saleProduct.isBestseller ?: false,
                product.product.saleProduct.productCardTitle,
                product.product.saleProduct.lengthLabel,
                product.price.currencyCode,
                product.price.freeTrialPeriod,
            )
            // A null isSubscription on the sale product is stored as 0.
            productPlanItem.isSubscription = if (product.product.saleProduct.isSubscription == true) 1 else 0
            return productPlanItem
        }
    }

    class Creator : Parcelable.Creator<ProductPlanItem> {
        /**
         * Reads values in the same order writeToParcel writes them; reordering either side shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): ProductPlanItem = ProductPlanItem(
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
        )

        /**
         * Creates an empty array for unmarshalling Parcelable arrays.
         */
        override fun newArray(size: Int): Array<ProductPlanItem?> = arrayOfNulls(size)
    }
}
