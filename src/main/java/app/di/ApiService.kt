package app.di

import com.android.billingclient.api.Purchase
import io.reactivex.Observable
import payment.ProductsRepository
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import javax.inject.Inject

/**
 * Matches the store's purchases against the products the backend sells.
 */
class ApiService @Inject constructor(private val productsRepository: ProductsRepository) {

    /**
     * Gives the first purchase whose product the backend offers, or an empty result when there is
     * none (or no purchases at all, without asking the backend).
     */
    fun checkPurchases(purchases: List<Purchase>?): Observable<PurchaseResult> {
        if (purchases.isNullOrEmpty()) return Observable.just(PurchaseResult())
        return productsRepository.getProducts().map { products ->
            val offered = products.mapNotNull { it.purchaseId }.toSet()
            purchases.firstNotNullOfOrNull { purchase ->
                purchase.skus.firstOrNull { it in offered }?.let { sku ->
                    PurchaseModel(
                        sku = sku,
                        purchaseToken = purchase.purchaseToken,
                        transactionId = purchase.orderId,
                        isAutoRenewing = purchase.isAutoRenewing,
                        purchaseTime = purchase.purchaseTime
                    )
                }
            }?.let { PurchaseResult(it) } ?: PurchaseResult()
        }
    }
}
