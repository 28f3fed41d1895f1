/*
 * Holds one displayable product, meaning its variant, price, description and selection flag,
 * together with a factory that turns store SKU details into a Price. The factory matches details
 * to a product by purchase id and falls back to an all-empty Price when there is no match.
 */
package paywall

import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import app.billing.ProductVariant

data class ProductOption(
    val product: ProductVariant,
    val price: Price,
    val shortDescription: String?,
    var isSelected: Boolean = false
)  {

    data class Price(
        val value: Double,
        val full: String,
        val perDay: Double,
        val currencyCode: String,
        val freeTrialPeriod: String,
        val subscriptionPeriod: String,
        val skuDetails: SkuDetailsModel?
    ) {
        companion object {

            /**
             * The introductory price is used when it is above zero, otherwise the regular price.
             * Micros are divided by 1,000,000, e.g. 29,990,000 gives 29.99 and full "29.99 USD".
             * perDay divides that value by the product's duration. A zero duration gives Infinity
             * because the division is on Doubles. A null list or no matching SKU yields zero
             * amounts, empty strings and null skuDetails.
             */
            fun createPrice(skuDetailsList: List<SkuDetailsModel>?, product: ProductVariant): Price {

                return skuDetailsList?.find {
                    it.sku == product.purchaseId
                }?.let {
                    Price(
                        value = it.introductoryPriceAmountMicros.run { if (this > 0) this else it.priceAmountMicros } / 1000000.0,
                        full = "${it.introductoryPriceAmountMicros.run { if (this > 0) this else it.priceAmountMicros } / 1000000.0}" +
                                " ${it.priceCurrencyCode}",
                        perDay = (it.introductoryPriceAmountMicros.run { if (this > 0) this else it.priceAmountMicros } / 1000000.0) / product.saleProduct.duration,
                        currencyCode = it.priceCurrencyCode,
                        freeTrialPeriod = it.freeTrialPeriod,
                        subscriptionPeriod = it.subscriptionPeriod,
                        skuDetails = it
                    )
                } ?: Price(
                    value = 0.0,
                    full = "",
                    perDay = 0.0,
                    currencyCode = "",
                    freeTrialPeriod = "",
                    subscriptionPeriod = "",
                    skuDetails = null
                )
            }
        }
    }
}
