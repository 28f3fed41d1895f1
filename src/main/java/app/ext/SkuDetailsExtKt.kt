/*
 * Derives display text and a per-unit price for a sale product from store SKU details.
 */
@file:JvmName("SkuDetailsExtKt")

package app.ext

import app.billing.ProductVariant.SaleProduct
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel

fun SaleProduct?.formatPriceTemplate(sku: SkuDetailsModel?): String? {
    return if (sku != null) {
        // Replaces the price placeholders with store prices; without a SKU the description is
        // returned unchanged.
        this?.longDescription
            ?.replace("\$introPrice", sku.introductoryPrice)
            ?.replace("\$price", sku.price)
    } else {
        this?.longDescription
    }
}


fun SaleProduct?.getEffectivePrice(sku: SkuDetailsModel?): Double? {
    if (sku == null || this == null) {
        return null
    }

    // An introductory price above zero wins; for example, 29,990,000 micros with duration 3 gives
    // about 9.9967.
    val priceMicros = if (sku.introductoryPriceAmountMicros > 0) {
        sku.introductoryPriceAmountMicros
    } else {
        sku.priceAmountMicros
    }

    return (priceMicros / 1000000.0) / this.duration
}
