/*
 * Declares the billing contract: setup, SKU detail lookup, starting a purchase and decoding its
 * result, consumption, and local storage of a purchase and of a pending checkout. Several
 * operations come in both callback and RxJava form. Setup completion arrives through a subject or
 * a listener, and SKU details through a listener or a Single. Results of the init and purchase
 * flows reach the caller through the nested Listener.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface BillingDelegate {
    companion object {
        const val RQ_CODE_PURCHASE = 7009
        const val PREF_PURCHASE_FINALIZED = "pref_purchase_finalized"
        const val PREF_PURCHASE_CHECKOUT = "pref_purchase_checkout"
    }

    var setupFinishedSubject: PublishSubject<Boolean>

    var setupFinishedListener: ((Boolean) -> Unit)?

    var subscriptionPurchasesListener: ((List<PurchaseModel>) -> Unit)?

    val purchase: PurchaseModel?

    val purchaseCheckout: PurchaseModel?

    fun init(context: Context, listener: Listener)

    fun getSkuDetails(skus: List<String>, listener: SkuDetailsListener)

    fun purchaseItem(activity: Activity, sku: String, isSubscription: Boolean)

    fun consumePurchase(purchases: List<PurchaseModel>)

    fun decodePurchaseResult(requestCode: Int, data: Intent?)

    fun savePurchaseCheckout(purchase: PurchaseModel)

    fun clearPurchaseCheckout()

    /**
     * Takes the same Listener type as init.
     */
    fun destroy(context: Context, listener: Listener)

    fun getSkuDetails(skus: List<String>): Single<List<SkuDetailsModel>>

    fun isPurchaseExistsLocal(): Boolean

    /**
     * Observable, so a caller can tell a purchase to consume from no purchase at all.
     */
    fun shouldConsumeInAppPurchase(): Observable<PurchaseResult>

    fun shouldConsumeSubscriptionPurchase(): Observable<PurchaseResult>

    fun savePurchase(purchase: PurchaseModel)

    fun clearPurchases()

    interface Listener {
        fun onConsumeSuccess(purchase: PurchaseModel)

        fun onConsumeFailed()

        fun onPurchaseSuccess(purchase: PurchaseModel)

        fun onPurchaseFailed()

        fun onError(message: String)

        fun onInAppPurchasesFetched()

        fun onSubscriptionsPurchasesFetched()
    }

    interface SkuDetailsListener {
        /**
         * The list is nullable, so a listener must handle a response that carries no details.
         */
        fun skuDetailsResponse(skuDetails: List<SkuDetailsModel>?)
    }
}
