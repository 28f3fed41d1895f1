/*
 * Wraps the Play Billing client to keep a connection open, look up subscription product details,
 * run the purchase flow, and acknowledge or consume purchases, while keeping a pending checkout
 * and a finished purchase as JSON in preferences. init builds the client and connects.
 * onBillingSetupFinished then resets the retry delay and starts refreshPurchases, which stores
 * both purchase lists, hands subscriptions to the listener and acknowledges what still needs it; a
 * failed setup or a disconnect schedules another attempt with a growing delay. purchaseItem saves
 * a checkout record before launching the flow, and onPurchasesUpdated copies that record's price
 * into the finished purchase, then clears it. init must run before any method that touches
 * billingClient.
 */
package app.di

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.ext.isNull
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState.PURCHASED
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.architecture.crashlytics.SkuDetailsLoadException
import pl.lanvovio.dietandtraining.architecture.exception.GoogleBillingException
import network.PreferencesWrapper
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * The class registers itself as both the purchase listener and the connection-state listener of
 * the client it builds, so purchase results and connection changes come straight back into this
 * object. coroutineScope runs refreshes and acknowledgements, and mainDispatcher is where
 * subscription results reach their listener.
 */
class GoogleBillingDelegate(
    private val subscriptionsHelper: ApiService,
    private val preferences: PreferencesWrapper,
    private val gson: Gson,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BillingDelegate, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        const val MAX_RETRY_COUNT = 8

        /**
         * The checkout key holds the product chosen in purchaseItem until onPurchasesUpdated reads
         * its price and currency; the finalized key holds the completed purchase read by purchase
         * and isPurchaseExistsLocal.
         */
        private const val KEY_PURCHASE_CHECKOUT = "pref_purchase_checkout"
        private const val KEY_PURCHASE_FINALIZED = "pref_purchase_finalized"
        private const val BILLING_OK = BillingClient.BillingResponseCode.OK
    }

    private lateinit var contextReference: WeakReference<Context>

    /**
     * Held weakly, so consume and purchase results are dropped without error once the listener has
     * been garbage collected.
     */
    private lateinit var listenerReference: WeakReference<BillingDelegate.Listener>

    /**
     * Any method that calls billingClient before init throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    // The subject is fixed; assignments are ignored.
    override var setupFinishedSubject: PublishSubject<Boolean> = PublishSubject.create()
        set(value) {}

    /**
     * Called with the same flag pushed to setupFinishedSubject after every setup attempt, retries
     * included; destroy sets it back to null.
     */
    override var setupFinishedListener: ((isSuccess: Boolean) -> Unit)? = null

    override var subscriptionPurchasesListener: ((purchases: List<PurchaseModel>) -> Unit)? = null

    private var context: Context? = null
    /**
     * Each list stays null until its first successful query, and a failed query keeps the previous
     * list; both are handed to ApiService.checkPurchases by the shouldConsume methods.
     */
    private var inAppPurchases: List<Purchase>? = null
    private var subscriptionPurchases: List<Purchase>? = null
    /**
     * Bound to the main looper, so reconnect attempts and callback-style SKU results run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Doubled each time a reconnect is scheduled and set back to one second when setup succeeds.
     */
    private var reconnectDelayMillis = 1000L // 1 second

    /**
     * Used only by the Single form of getSkuDetails; each field is copied across unchanged.
     */
    private fun toSkuDetailsModels(skuDetailsList: List<SkuDetails>): List<SkuDetailsModel> {
        return skuDetailsList.map { skuDetails ->
            SkuDetailsModel(
                sku = skuDetails.sku,
                introductoryPriceAmountMicros = skuDetails.introductoryPriceAmountMicros,
                priceAmountMicros = skuDetails.priceAmountMicros,
                priceCurrencyCode = skuDetails.priceCurrencyCode,
                introductoryPrice = skuDetails.introductoryPrice,
                price = skuDetails.price,
                freeTrialPeriod = skuDetails.freeTrialPeriod,
                subscriptionPeriod = skuDetails.subscriptionPeriod
            )
        }
    }

    /**
     * Acknowledgements run one after another, each suspending until the library answers. Pending
     * purchases and those already acknowledged are skipped. A failed acknowledgement is only
     * logged, and the purchase is still unacknowledged at the next refresh, so it is tried again
     * then. A null list only logs.
     */
    private suspend fun processPurchaseList(purchases: List<Purchase>?) {
        purchases?.let {
            for (purchase in it) {
                // If an item is purchased and purchase is not acknowledged
                if (purchase.purchaseState == PURCHASED && !purchase.isAcknowledged) {
                    Timber.d("Try to acknowledge purchase: ${purchase.skus}")
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()

                    // The KTX suspending extension, which returns the BillingResult instead of
                    // taking a callback.
                    val ackPurchaseResult =
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                    if (ackPurchaseResult.responseCode != BILLING_OK) {
                        Timber.e("Error acknowledging purchase: ${purchase.skus} code: ${ackPurchaseResult.responseCode}")
                    }
                }
            }
        } ?: run {
            Timber.d("Empty purchase list.")
        }
    }

    /**
     * In-app and subscription purchases are queried in turn, and a failure in the first does not
     * stop the second. The in-app list is stored here directly, while the subscription list is
     * stored inside notifySubscriptionPurchasesListener on the main dispatcher.
     */
    private suspend fun refreshPurchases() {
        Timber.d("Refreshing purchases.")
        val purchasesResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)
        if (purchasesResult.billingResult.responseCode != BILLING_OK) {
            Timber.e("Problem getting purchases: " + purchasesResult.billingResult.debugMessage)
        } else {
            inAppPurchases = purchasesResult.purchasesList
            processPurchaseList(purchasesResult.purchasesList)
        }
        val subscriptionResult = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        if (subscriptionResult.billingResult.responseCode != BILLING_OK) {
            Timber.e("Problem getting subscriptions: " + subscriptionResult.billingResult.debugMessage)
        } else {
            notifySubscriptionPurchasesListener(subscriptionResult.purchasesList)
            processPurchaseList(subscriptionResult.purchasesList)
        }
        Timber.d("Refreshing purchases finished.")
    }

    /**
     * Example of the waits between attempts: 1s, 2s, 4s and so on up to 512s. The next doubling
     * gives 1024s, which is capped to 900000 ms (15 minutes), and every later attempt waits 15
     * minutes until a successful setup resets it.
     */
    private fun scheduleReconnect() {
        handler.postDelayed({
            // Drops every callback still queued on this handler, so overlapping reconnects
            // scheduled by a disconnect and a failed setup fall into one startConnection.
            handler.removeCallbacksAndMessages(null)
            billingClient.startConnection(this) // retry connection
        }, reconnectDelayMillis)

        reconnectDelayMillis = min(reconnectDelayMillis * 2, 15 * 60 * 1000L) // max 15 min (from 1s -> 2s -> 4s ... -> 15m)
    }

    // Uses the introductory price when one is set; micros are converted to units.
    private fun SkuDetails.toPurchaseModel(): PurchaseModel {
        // Example: introductory 0 and regular 9_990_000 micros give 9.99, while any positive
        // introductory amount is used instead of the regular one.
        val price = (if (introductoryPriceAmountMicros > 0L) introductoryPriceAmountMicros else priceAmountMicros) / 1E06
        return PurchaseModel(
            sku = sku,
            currency = priceCurrencyCode,
            price = price
        )
    }

    /**
     * Each token is consumed separately, and each result reaches the listener on its own as
     * success or failure. A null purchaseToken throws NullPointerException before that purchase's
     * consume starts.
     */
    override fun consumePurchase(purchases: List<PurchaseModel>) {
        purchases.forEach { purchase ->
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken!!)
                .build()

            billingClient.consumeAsync(
                consumeParams
            ) { billingResult, _ ->
                listenerReference.get()?.let {
                    if (billingResult.responseCode == BILLING_OK) {
                        it.onConsumeSuccess(purchase)
                    } else {
                        it.onConsumeFailed()
                    }
                }
            }
        }
    }

    override fun destroy(context: Context, listener: BillingDelegate.Listener) {
        // Tears down only when the caller is the registered context and listener, or they were
        // already collected. A stale screen calling destroy cannot end a connection set up later
        // by another init. Before any init there is nothing to tear down.
        if (!this::contextReference.isInitialized) return
        if ((contextReference.get().isNull() || contextReference.get() == context) &&
            (listenerReference.get().isNull() || listenerReference.get() == listener)) {

            // Clearing the handler as well stops a scheduled reconnect from reopening the client
            // that has just been ended.
            billingClient.endConnection()
            handler.removeCallbacksAndMessages(null)
            contextReference.clear()
            listenerReference.clear()
            setupFinishedListener = null
        }
    }

    /**
     * The response code is not checked. The listener gets null only when the library passes a null
     * list; otherwise it gets the mapped list, which may be empty.
     */
    override fun getSkuDetails(
        skus: List<String>,
        skuDetailsListener: BillingDelegate.SkuDetailsListener
    ) {
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(skus)
                .build()
        ) { _, skuDetails ->
          // The billing library answers on its own thread; the listener hears it on the main thread.
          handler.post {
            val skuDetailsModels = arrayListOf<SkuDetailsModel>()

            skuDetails?.let {
                for (skuDetail in it) {
                    skuDetailsModels.add(
                        SkuDetailsModel(
                            sku = skuDetail.sku,
                            introductoryPriceAmountMicros = skuDetail.introductoryPriceAmountMicros,
                            priceAmountMicros = skuDetail.priceAmountMicros,
                            priceCurrencyCode = skuDetail.priceCurrencyCode,
                            introductoryPrice = skuDetail.introductoryPrice,
                            price = skuDetail.price,
                            freeTrialPeriod = skuDetail.freeTrialPeriod,
                            subscriptionPeriod = skuDetail.subscriptionPeriod
                        )
                    )
                }
                skuDetailsListener.skuDetailsResponse(skuDetailsModels)
            } ?: skuDetailsListener.skuDetailsResponse(null)
          }
        }
    }

    /**
     * Calling init again ends the previous client before building a new one, so only one
     * connection is live. The new context and listener replace the old ones, and that is what
     * destroy compares against.
     */
    override fun init(context: Context, listener: BillingDelegate.Listener) {
        this.context = context

        contextReference = WeakReference(context)
        listenerReference = WeakReference(listener)

        if (this::billingClient.isInitialized) {
            billingClient.endConnection()
        }

        billingClient = BillingClient
            .newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(this)
    }

    /**
     * The same client is reconnected after the current backoff delay.
     */
    override fun onBillingServiceDisconnected() {
        Timber.i("Billing service disconnected")
        scheduleReconnect()
    }

    /**
     * Success resets the backoff and starts a purchase refresh, while failure schedules a retry.
     * Both cases notify the subject and the listener, so observers see false for each failed
     * attempt and true when a later one succeeds.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val billingResponseCode = billingResult.responseCode
        val billingResponseMessage = billingResult.debugMessage

        if (billingResponseCode == BILLING_OK) {
            reconnectDelayMillis = 1000L
            Timber.i("Billing service connected")
            coroutineScope.launch {
                refreshPurchases()
            }
        } else {
            Timber.e(
                GoogleBillingException(
                    "Billing service setup failed with result: $billingResponseCode, $billingResponseMessage"
                )
            )
            scheduleReconnect()
        }

        // Notify waiting objects
        val isSuccess = billingResponseCode == BILLING_OK

        setupFinishedSubject.onNext(isSuccess)

        setupFinishedListener?.invoke(isSuccess)
    }

    /**
     * Only the first purchase in the list is examined, and only its first SKU is used. Price and
     * currency come from the checkout record; without one, the listener still hears of the
     * purchase but nothing is saved locally. The whole list is acknowledged on ioDispatcher after
     * the listener has been told.
     */
    @SuppressLint("BinaryOperationInTimber")
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BILLING_OK && !purchases.isNullOrEmpty() &&
            purchases[0].purchaseState == PURCHASED) {
            val p = purchases[0]
            val sku = p.skus.first()

            val newPurchase = PurchaseModel(
                sku = sku,
                purchaseToken = p.purchaseToken,
                transactionId = p.orderId,
                isAutoRenewing = p.isAutoRenewing,
                purchaseTime = p.purchaseTime
            )

            // Save current purchase in prefs with normal price and currency.
            purchaseCheckout?.let {
                newPurchase.price = it.price
                newPurchase.currency = it.currency

                savePurchase(newPurchase) // Finalize purchase
            }

            listenerReference.get()?.onPurchaseSuccess(newPurchase)

            coroutineScope.launch(ioDispatcher) {
                processPurchaseList(purchases)
            }
        } else {
            // Any non-OK code, an empty list, or a first purchase that is not PURCHASED (such as
            // pending) counts as a failure; the when below only chooses how it is logged.
            listenerReference.get()?.onPurchaseFailed()

            when (billingResult.responseCode) {
                ITEM_ALREADY_OWNED -> {
                    Timber.i("onPurchasesUpdated: The user already owns this item")
                }
                DEVELOPER_ERROR -> {
                    Timber.e("onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.")
                }
                USER_CANCELED -> {
                    Timber.i("onPurchasesUpdated: User canceled the purchase")
                }
                else -> {
                    Timber.d("BillingResult [" + billingResult.responseCode + "]: " + billingResult.debugMessage)
                }
            }
        }

        // Runs on every path, so a stale checkout price cannot carry over into the next purchase.
        clearPurchaseCheckout()
    }

    /**
     * The checkout is saved before the flow launches because onPurchasesUpdated needs its price.
     * The lookup uses the subscription type only.
     */
    override fun purchaseItem(activity: Activity, skuId: String, hasOffer: Boolean) {
        val skus = listOf(skuId)

        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(skus)
                .build()
        ) { resultCode, skusList ->
            Timber.d("BillingClient.querySkuDetailsAsync resultCode: $resultCode, skusList: $skusList")

            skusList?.let {
                it.filter { skuDetail -> skuDetail.sku == skuId }

                // When the query returns nothing, no checkout is saved, no flow starts, and the
                // listener hears nothing.
                if (it.isNotEmpty()) {
                    val skuDetail = it[0]

                    // save as what bill you want to pay
                    savePurchaseCheckout(skuDetail.toPurchaseModel())

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetail)
                        .build()
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        }
    }

    /**
     * OK with an empty or null list is reported as an error, so subscribers can tell missing SKUs
     * from real data; a non-OK code also errors, and the message includes the requested SKUs. The
     * result is emitted on whatever thread the library calls back on.
     */
    override fun getSkuDetails(skus: List<String>): Single<List<SkuDetailsModel>> {
        return Single.create { emitter ->
            billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                    .setType(BillingClient.SkuType.SUBS)
                    .setSkusList(skus)
                    .build()
            ) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BILLING_OK) {
                    if (skuDetailsList.isNullOrEmpty()) {
                        val message = "Sku details empty, asked for: $skus, BillingResponseCode == OK, ${billingResult.debugMessage}"
                        emitter.onError(SkuDetailsLoadException(message))
                    } else {
                        emitter.onSuccess(toSkuDetailsModels(skuDetailsList))
                    }
                } else {
                    val message = "Billing client sku details query ended up with a result: ${billingResult.responseCode}, ${billingResult.debugMessage}, asked for $skus"
                    emitter.onError(SkuDetailsLoadException(message))
                }
            }
        }
    }

    override fun clearPurchaseCheckout() {
        preferences.remove(KEY_PURCHASE_CHECKOUT)
    }

    override fun clearPurchases() {
        preferences.remove(KEY_PURCHASE_FINALIZED)
    }

    override fun decodePurchaseResult(requestCode: Int, data: Intent?) {
        // Nothing to decode in google play.
    }

    /**
     * With nothing stored, getString returns null and Gson parses null input to null, so both
     * getters return null.
     */
    override val purchase: PurchaseModel? get() {
        return gson.fromJson(preferences.getString(KEY_PURCHASE_FINALIZED, null), PurchaseModel::class.java)
    }

    override val purchaseCheckout: PurchaseModel? get() {
        return gson.fromJson(preferences.getString(KEY_PURCHASE_CHECKOUT, null), PurchaseModel::class.java)
    }

    /**
     * Checks only that the key exists and does not parse what is stored there.
     */
    override fun isPurchaseExistsLocal(): Boolean {
        return preferences.contains(KEY_PURCHASE_FINALIZED)
    }

    override fun savePurchase(purchaseModel: PurchaseModel) {
        preferences.putString(KEY_PURCHASE_FINALIZED, gson.toJson(purchaseModel))
    }

    override fun savePurchaseCheckout(purchaseModel: PurchaseModel) {
        preferences.putString(KEY_PURCHASE_CHECKOUT, gson.toJson(purchaseModel))
    }

    /**
     * Passes the list from the last successful refresh, which is null before any refresh has
     * succeeded.
     */
    override fun shouldConsumeInAppPurchase(): Observable<PurchaseResult> {
        return subscriptionsHelper.checkPurchases(inAppPurchases)
    }

    override fun shouldConsumeSubscriptionPurchase(): Observable<PurchaseResult> {
        return subscriptionsHelper.checkPurchases(subscriptionPurchases)
    }

    /**
     * Storing the list and calling the listener both happen on mainDispatcher. Each model carries
     * only the first SKU, the token and the order id, with no price or renewal data.
     */
    private suspend fun notifySubscriptionPurchasesListener(
        purchases: List<Purchase>
    ) = withContext(mainDispatcher) {
        this@GoogleBillingDelegate.subscriptionPurchases = purchases

        subscriptionPurchases?.let { subscriptionPurchases ->
            subscriptionPurchasesListener?.invoke(
                subscriptionPurchases.map {
                    PurchaseModel(
                        sku = it.skus.first(),
                        purchaseToken = it.purchaseToken,
                        transactionId = it.orderId
                    )
                }
            )
        }
    }
}
