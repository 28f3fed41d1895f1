/*
 * Holds purchase details where only sku is required, and the other fields default to null, false,
 * or -1 for purchaseTime. subscriptionId, currency, price and priceMillis remain mutable.
 */
package pl.lanvovio.dietandtraining.architecture.billing

data class PurchaseModel constructor(
    val sku: String,
    val purchaseToken: String? = null,
    val transactionId: String? = null,
    val isAutoRenewing: Boolean = false,
    val purchaseTime: Long = -1,
    var subscriptionId: String? = null,
    val applicationId: Long? = null,
    val purchaseState: Int? = null,
    var currency: String? = null,
    var price: Double? = null,
    var priceMillis: Long? = null,
    val country: String? = null
)
