/*
 * Pairs a nullable integer result with a nullable message, so either may be absent.
 */
package pl.lanvovio.dietandtraining.core.model

data class BuyProductResponse(
    var buyProduct: Int?,
    var message: String?
)
