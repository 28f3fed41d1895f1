/*
 * Holds the six remote config values that the prefetch worker combines, in constructor order.
 */
package pl.lanvovio.dietandtraining.architecture.billing

class RemoteConfigResponse(
    val pricingVariant: String,
    val pricingNoTrialPriceStrikethroughMultiplier: Double,
    val pricingTheme: String,
    val pricingProductsTag: String,
    val specialOfferTheme: String,
    val specialOfferProductsTag: String
)
