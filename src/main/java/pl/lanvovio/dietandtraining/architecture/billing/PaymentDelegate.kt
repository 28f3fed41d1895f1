/*
 * Runs in-app purchasing on top of BillingDelegate. It loads product variants with a GraphQL
 * query, reads price snapshots cached in preferences under a key built from the language and a
 * tag, and reports purchase and activation events to a single Listener. Call init or
 * initAndObserveSetup first: each stores the listener and registers this object with the billing
 * delegate. A purchase that succeeds is kept and handled on onResume. Auto-renewing purchases go
 * straight to the purchase repository, while others are consumed first and sent after
 * onConsumeSuccess. Rx subscriptions are added to the injected CompositeDisposable.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import javax.inject.Inject

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.JsonSyntaxException

import app.locale.LanguageManager
import logging.Logger
import app.billing.ProductVariant
import app.usecase.LoadUserUseCase
import account.AccountManager
import listeners.SessionListener
import network.PreferencesWrapper
import payment.PurchaseRepository
import productvariants.ProductVariantsQuery

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import pl.lanvovio.dietandtraining.architecture.crashlytics.SkuDetailsLoadException
import pl.lanvovio.dietandtraining.architecture.exception.PricingException

class PaymentDelegate @Inject constructor(
    private val apolloClient: ApolloClient,
    private val billingDelegate: BillingDelegate,
    private val crashReporter: SessionListener,
    private val compositeDisposable: CompositeDisposable,
    private val productService: PurchaseRepository,
    private val accountManager: AccountManager,
    private val preferences: PreferencesWrapper,
    private val languageManager: LanguageManager,
    private val getLoggedUser: LoadUserUseCase
) : BillingDelegate.Listener {

    /**
     * Set by onPurchaseSuccess and read by onResume, which passes it to purchaseSuccess.
     */
    private var purchaseToConsume: PurchaseModel? = null
    /**
     * Set by init or initAndObserveSetup. Every use is a safe call, so events that arrive before
     * either call are dropped.
     */
    private var listener: Listener? = null

    /**
     * Selects which tag loadProducts uses to look up the snapshot, and which half of the query
     * result it returns.
     */
    enum class ProductType {
        PRICING,
        SPECIAL_OFFER
    }

    interface Listener {
        fun onBillingInitialized()
        fun onPurchaseSuccess(purchaseModel: PurchaseModel)
        fun onError(errorMessage: String)
        fun onConsumeFailed()
        fun onActivationStarted()
        fun onActivationFinished(isSuccess: Boolean)
        fun onUserNotLoggedIn()
        fun onPurchaseFailed()
    }

    /**
     * Requests billing details only for products that have a purchaseId, in product order: ids [a,
     * null, b] ask for [a, b]. The snapshot still keeps the full product list, stamped with the
     * current time.
     */
    private fun getSkuSnapshotDetails(products: List<ProductVariant>): Single<ProductsSnapshot> =
        ArrayList<String>().let { list ->
            products.forEach { it.purchaseId?.let { id -> list.add(id) } }
            getSkuDetails(list)
                .map { ProductsSnapshot(System.currentTimeMillis(), products, it) }
        }

    /**
     * With language "pl" and tag "x" the key is pref_products_tagged_plx. A missing key gives
     * null, and so does stored JSON that fails to parse (that case is also logged), so callers
     * fall back to loading fresh data.
     */
    private fun getSnapshot(productsTag: String) = try {
        "pref_products_tagged_${languageManager.language.lang}$productsTag".let { key ->
            if (preferences.contains(key)) preferences.getSerializable(key, ProductsSnapshot::class.java)
            else null
        }
    } catch (je: JsonSyntaxException) {
        Logger.logException(je, "Products snapshot did not deserialize correctly")
        null
    }


    /**
     * For each item the repository emits, the current user is reloaded into accountManager if
     * someone is logged in, and billing purchases are cleared. Activation counts as successful
     * only on completion. Any error reports failure and is also sent to the crash reporter.
     */
    private fun payByMobile(purchaseModel: PurchaseModel) {
        productService
            .purchase(purchaseModel)
            .doOnSubscribe { listener?.onActivationStarted() }
            .switchMap {
                when {
                    accountManager.isLoggedIn() -> getLoggedUser(Unit).toObservable()
                        .doOnNext { user -> accountManager.currentUser = user }
                    else -> Observable.just(it)
                }
            }
            .subscribeBy(
                onError = { err ->
                    crashReporter.onError(SkuDetailsLoadException("payByMobile: $err"))
                    listener?.onActivationFinished(false)
                },
                onComplete = {
                    listener?.onActivationFinished(true)
                },
                onNext = {
                    billingDelegate.clearPurchases()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * If nobody is logged in, only onUserNotLoggedIn is called. An auto-renewing purchase is
     * activated at once. Any other purchase is consumed first, and activation then follows through
     * onConsumeSuccess.
     */
    private fun purchaseSuccess(data: PurchaseModel) {
        when {
            accountManager.isLoggedIn() -> {
                if (data.isAutoRenewing) {
                    payByMobile(data)
                } else {
                    billingDelegate.consumePurchase(listOf(data))
                }
            }
            else -> listener?.onUserNotLoggedIn()
        }
    }

    /**
     * A valid cached snapshot answers synchronously without calling billing. Otherwise billing is
     * queried, and a null response is treated as a load error: it goes to the crash reporter and
     * to listener.onLoadError.
     */
    fun getSkuDetails(purchaseIds: List<String>, productsTag: String, listener: SkuDetailsListener) {
        val snapshot = getSnapshot(productsTag)
        when {
            snapshot != null && snapshot.isValid() -> listener.onLoaded(snapshot.skuDetails)
            else -> {
                billingDelegate.getSkuDetails(purchaseIds, object: BillingDelegate.SkuDetailsListener {
                    override fun skuDetailsResponse(skuDetailsModels: List<SkuDetailsModel>?) {
                        when (skuDetailsModels) {
                            null -> {
                                crashReporter.onError(SkuDetailsLoadException("getSkuDetails == null"))
                                listener.onLoadError()
                            }
                            else -> listener.onLoaded(skuDetailsModels)
                        }
                    }
                })
            }
        }
    }

    /**
     * The listener is stored before billing init so that callbacks during setup reach it. Only a
     * true setup result is forwarded; false is ignored.
     */
    fun init(context: Context, listener: Listener) {
        this.listener = listener
        billingDelegate.init(context, this)
        billingDelegate.setupFinishedListener = { result ->
            when (result) {
                true -> listener.onBillingInitialized()
                else -> {}
            }
        }
    }

    /**
     * Special offers need a non-empty exitTag, otherwise the call logs and returns an empty list.
     * On a snapshot miss, the query runs with both tags and only the requested half is returned,
     * with null turned into an empty list.
     */
    fun loadProducts(productType: ProductType, tag: String, exitTag: String? = null): Observable<List<ProductVariant>> {
        if (productType == ProductType.SPECIAL_OFFER && exitTag.isNullOrEmpty()) {
            Logger.logException(PricingException("Tried to download special offer products without exitTag parameter"))
            return Observable.just(emptyList())
        }
        // When productType is SPECIAL_OFFER, exitTag is non-empty here because the check above
        // returned otherwise.
        return (if (productType == ProductType.PRICING) tag else exitTag!!).let { productsTag ->
            val snapshot = getSnapshot(productsTag)
            when {
                snapshot != null && snapshot.isValid() -> Observable.just(snapshot.productVariants)
                else ->
                    loadProducts(tag, exitTag).map { (pricing, special) ->
                        when (productType) {
                            ProductType.PRICING -> pricing.orEmpty()
                            ProductType.SPECIAL_OFFER -> special.orEmpty()
                        }
                    }
            }
        }
    }

    /**
     * The purchase is only recorded here. Activation or consumption waits for onResume.
     */
    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
        purchaseToConsume = purchaseModel
        listener?.onPurchaseSuccess(purchaseModel)
    }

    /**
     * A null intent is only logged, and no listener callback fires.
     */
    fun purchaseResult(resultCode: Int, data: Intent?) {
        when (data) {
            null -> Logger.log("Purchase result returned empty data")
            else -> billingDelegate.decodePurchaseResult(resultCode, data)
        }
    }

    /**
     * Emits the first setup result. The listener may be null, and each subscription calls init
     * again.
     */
    fun initAndObserveSetup(context: Context, listener: Listener?): Single<Boolean> {
        this.listener = listener
        // The subject keeps no value: the connection starts once the setup result is listened for.
        return billingDelegate.setupFinishedSubject.firstOrError()
            .doOnSubscribe { billingDelegate.init(context, this) }
    }

    /**
     * A valid snapshot is served from the cache. A missing or expired snapshot falls through to a
     * billing query.
     */
    fun getSkuDetails(purchaseIds: List<String>, productsTag: String): Single<List<SkuDetailsModel>> =
        getSnapshot(productsTag)?.let { snapshot ->
            when (snapshot.isValid()) {
                true -> Single.just(snapshot.skuDetails)
                else -> null
            }
        } ?: getSkuDetails(purchaseIds)

    private fun getSkuDetails(purchaseIds: List<String>) = billingDelegate.getSkuDetails(purchaseIds)

    /**
     * The first query input is always null, and both tags get the platform prefix. The result is a
     * pair of lists, pricing then exit tags; either is null when data, sale or its list is absent.
     * The query runs on the IO scheduler and results are delivered on the main thread.
     */
    private fun loadProducts(tag: String? = null, exitTag: String? = null) =
        Rx2Apollo.from(
            apolloClient.query(
                ProductVariantsQuery(
                    Input.fromNullable(null),
                    Input.fromNullable(tag?.finalizeTag()),
                    Input.fromNullable(exitTag?.finalizeTag())
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val tags = it.data()
                val pricing: List<ProductVariant>? = tags?.sale?.tags?.map { tag ->
                    tag.fragments.productVariant
                }
                val special: List<ProductVariant>? = tags?.sale?.exitTags?.map { tag ->
                    tag.fragments.productVariant
                }
                pricing to special
            }

    /**
     * Reached after consumption succeeds, so consumed purchases are also activated through the
     * repository.
     */
    private fun consumeSuccess(purchaseModel: PurchaseModel?) {
        purchaseModel?.let { payByMobile(it) }
    }

    /**
     * "premium" becomes "mobile:android:premium". A tag that already has the prefix is left
     * unchanged, so the prefix is never doubled.
     */
    private fun String.finalizeTag() = when {
        !this.startsWith(PRODUCT_TAG_PREFIX) -> "$PRODUCT_TAG_PREFIX$this"
        else -> this
    }

    /**
     * Unregisters this object from the billing delegate. It does not dispose compositeDisposable.
     */
    fun destroy(context: Context) {
        billingDelegate.destroy(context, this)
    }

    /**
     * Processes the stored purchase each time the screen resumes and one is present.
     */
    fun onResume() {
        purchaseToConsume?.let { purchaseSuccess(it) }
    }

    /**
     * Fails if the query returns no pricing products. A special-offer snapshot is built only when
     * special products exist and exitTag is not blank. The two billing lookups are zipped, so if
     * either fails the whole result fails; otherwise the second value is null.
     */
    fun fetchProductSnapshot(tag: String?, exitTag: String?): Single<Pair<ProductsSnapshot, ProductsSnapshot?>> =
        Single.fromObservable(loadProducts(tag, exitTag)).flatMap { (pricing, special) ->
            when {
                !pricing.isNullOrEmpty() -> when {
                    !special.isNullOrEmpty() && !exitTag.isNullOrBlank() ->
                        getSkuSnapshotDetails(pricing).zipWith(
                            getSkuSnapshotDetails(special),
                            BiFunction { pricingSkuList, exitSkuList -> pricingSkuList to exitSkuList }
                        )
                    else -> getSkuSnapshotDetails(pricing).map { snapshot -> snapshot to null }
                }
                else -> Single.error(Throwable("Products are empty, nothing to do"))
            }
        }

    fun purchaseItem(activity: Activity, sku: String, isSubscription: Boolean) {
        billingDelegate.purchaseItem(activity, sku, isSubscription)
    }

    /**
     * Billing delegate callbacks below are forwarded to the listener; the two fetch notifications
     * are ignored.
     */
    override fun onConsumeFailed() {
        listener?.onConsumeFailed()
    }

    /**
     * Starts activation of the consumed purchase.
     */
    override fun onConsumeSuccess(data: PurchaseModel) {
        consumeSuccess(data)
    }

    override fun onError(errorMessage: String) {
        listener?.onError(errorMessage)
    }

    override fun onInAppPurchasesFetched() {}

    override fun onPurchaseFailed() {
        listener?.onPurchaseFailed()
    }

    override fun onSubscriptionsPurchasesFetched() {}

    /**
     * Callback form used by the listener-based getSkuDetails.
     */
    interface SkuDetailsListener {
        fun onLoaded(skuDetails: List<SkuDetailsModel>)
        fun onLoadError()
    }

    companion object {
        /**
         * Added by finalizeTag to any tag sent in the product query.
         */
        private const val PRODUCT_TAG_PREFIX = "mobile:android:"
    }
}
