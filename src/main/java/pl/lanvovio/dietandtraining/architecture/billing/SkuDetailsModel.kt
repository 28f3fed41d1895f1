/*
 * Holds price data for one purchasable item, with amounts in micros, and derives the discount
 * percentage and plain decimal prices from those micros.
 */
package pl.lanvovio.dietandtraining.architecture.billing

data class SkuDetailsModel(
    val sku: String,
    val introductoryPriceAmountMicros: Long,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val introductoryPrice: String,
    val price: String,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
){
    /**
     * The ratio is truncated before subtracting from 100, so an introductory price of 4990000
     * against 9990000 gives 49.95, then 49, then 51.
     */
    fun calculatePromotionPercentage(): Int = 100-(introductoryPriceAmountMicros/priceAmountMicros.toDouble() * 100.0f).toInt()

    fun introductoryPriceWithoutCurrency(): Double = introductoryPriceAmountMicros/1000000.0

    fun priceWithoutCurrency(): Double = priceAmountMicros/1000000.0
}
