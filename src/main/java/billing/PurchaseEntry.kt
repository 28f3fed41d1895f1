/*
 * Pairs a product SKU and subscription flag with its ProductOption.
 */
package billing

import paywall.ProductOption

class PurchaseEntry(val sku: String, val isSubscription: Boolean, val item: ProductOption)
