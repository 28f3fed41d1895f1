/*
 * Drives the pricing screen through a PaymentDelegate whose listener it is. initBilling registers
 * it; onBillingInitialized then starts loadProducts, which fetches product variants, then their
 * SKU details, and turns them into categorised ProductPlanItem lists for the view. selectProduct
 * stores the choice that purchaseSelectedItem buys and that onPurchaseSuccess logs, while a failed
 * purchase sets purchasePending, which checkSpecialOffer reads to choose between the two offers.
 * initBilling and destroyBilling dereference the view's activity with !!, so they need an attached
 * view that has an activity.
 */
package app.pagebinding

import android.content.Context
import androidx.preference.PreferenceManager
import account.AccountManager
import app.analytics2.PurchaseAnalytics
import app.billing.ProductVariant
import app.dynamiclink.DynamicLinkParams
import app.ext.isNotNull
import app.generated.R
import listeners.SessionListener
import app.mvp.BasePresenter
import network.PreferencesWrapper
import app.pricing.screen.ChoosePlanPricing
import app.pricing.screen.ComplexV2Pricing
import app.pricing.screen.ModernV2Pricing
import app.pricing.screen.PurchaseCancelPricing
import app.pricing.screen.SeparateV2Pricing
import widgets.ResourceStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.architecture.crashlytics.SkuDetailsLoadException
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import pl.lanvovio.dietandtraining.ui.pricing.modern.BaseModernPricingFragment

class PricingPresenter @Inject constructor(
    private val paymentDelegate: PaymentDelegate,
    private val prefs: PreferencesWrapper,
    private val crashReporter: SessionListener,
    private val accountManager: AccountManager,
    private val remoteConfigProvider: DynamicLinkParams,
    private val pricingAnalyticEventsLogger: PurchaseAnalytics
) : BasePresenter<PricingView>(), PaymentDelegate.Listener {
    /**
     * Becomes true only in onPurchaseFailed and false in onPurchaseSuccess; it starts false, so
     * the discount offer cannot appear before a purchase has failed.
     */
    private var purchasePending: Boolean = false
    /**
     * Stays null until selectProduct is called; while null, purchaseSelectedItem does nothing and
     * a purchase success logs nothing.
     */
    private var selectedItem: ProductPlanItem? = null
    public override fun attachView(view: PricingView) {
        super.attachView(view)
        logEvent(ChoosePlanPricing)
        // The subscription is added to the presenter's disposables and delivers the message on the
        // main thread.
        addDisposable(
            remoteConfigProvider.description
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { remoteMessage: String -> showRemoteMessageCallback(view, remoteMessage) },
                    // A failed fetch leaves the remote message unshown.
                    { }
                )
        )
    }

    fun selectProduct(product: ProductPlanItem) {
        selectedItem = product
    }

    fun initBilling() {
        // Throws if the view or its activity is missing, so this must follow attachView.
        paymentDelegate.init(view?.baseActivity!!, this)
    }

    fun destroyBilling() {
        paymentDelegate.destroy(view?.baseActivity!!)
    }

    fun resumeBilling() {
        paymentDelegate.onResume()
    }

    /**
     * Returns null when nothing is selected and Unit otherwise. The product view is logged even
     * when no view is attached and no purchase starts. A null purchaseId throws.
     */
    fun purchaseSelectedItem(): Unit? = selectedItem?.let { item ->
        val currentView = view
        if (currentView != null) {
            paymentDelegate.purchaseItem(
                currentView.baseActivity!!,
                item.purchaseId!!,
                item.isSubscription()
            )
        }
        pricingAnalyticEventsLogger.logProductView(item)
    }

    fun onActivationResultChanged(activationResult: Int) {
        handleActivationResult(activationResult)
    }

    /**
     * Only 1 and 0 log an event (1 logs SeparateV2Pricing and 0 logs ComplexV2Pricing); any other
     * value is ignored.
     */
    fun handleActivationResult(activationResult: Int) {
        when (activationResult) {
            1 -> logEvent(SeparateV2Pricing)
            0 -> logEvent(ComplexV2Pricing)
        }
    }

    fun checkSpecialOffer() {
        // This presenter only reads this flag and never sets it.
        val specialOfferNotShown: Boolean = prefs.getBoolean("pref_special_offer_shown", false).not()
        // A null string from the preferences counts as no discounts.
        val discountsExist: Boolean = prefs.getString("pref_pricing_products_tag", "")?.isNotEmpty() ?: false
        // All four conditions must hold for the discount. For example, after a failed purchase
        // with the flag unset, no active subscription and a non-empty tag, the discount is shown;
        // with an empty tag, the special offer is shown instead.
        if (purchasePending && specialOfferNotShown && accountManager.hasActiveSubscription().not() && discountsExist) {
            view?.showDiscountOffer()
        } else {
            view?.showSpecialOffer()
        }
    }

    override fun onActivationStarted() {
        // Throws if no view is attached when activation starts.
        view!!.showMessage(ResourceStrings.getString(R.string.global_activation_in_progress))
    }

    /**
     * The view is refreshed in both cases. Failure hands handleError3 a new Throwable that carries
     * no message.
     */
    override fun onActivationFinished(succeed: Boolean) {
        if (succeed) {
            view?.refreshView()
            onRegistrationComplete()
        } else {
            view?.refreshView()
            handleError3(Throwable())
        }
    }

    /**
     * Clears the registered flag like the success path does, but closes the screen instead of
     * showing success.
     */
    private fun onUserNotLoggedInHandler() {
        val appContext: Context = BaseApplication.getInstance().applicationContext
        clearRegisteredFlag(appContext)
        view?.closeView()
    }

    private fun onRegistrationComplete() {
        val appContext: Context = BaseApplication.getInstance().applicationContext
        clearRegisteredFlag(appContext)
        view?.showPaymentSuccess()
    }

    private fun clearRegisteredFlag(context: Context) {
        // apply writes asynchronously, so a read right after this may still see the old value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref-user-registered", false).apply()
    }

    override fun onBillingInitialized() {
        loadProducts()
    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
        // Clearing this makes a later checkSpecialOffer fall back to the special offer.
        purchasePending = false
        val item = selectedItem
        if (item != null) {
            pricingAnalyticEventsLogger.logPurchase(purchaseModel, item)
        }
    }

    override fun onPurchaseFailed() {
        purchasePending = true
        logEvent(PurchaseCancelPricing)
    }

    override fun onConsumeFailed() {
        view?.showConsumeError()
    }

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    override fun onUserNotLoggedIn() {
        onUserNotLoggedInHandler()
    }

    fun loadProducts() {
        val activity = view?.baseActivity
        if (activity != null) {
            // runOnUiThread keeps these view calls on the main thread wherever loadProducts is
            // called from. Without an activity, the empty state is not shown.
            activity.runOnUiThread { this.showEmptyAndClearLoading() }
        }
        // The "pricingA" tag here must match the one loadSkuDetails passes to getSkuDetails.
        val products = paymentDelegate.loadProducts(PaymentDelegate.ProductType.PRICING, "pricingA")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The handlers are, in order, error, completion and success. Completion without a value
        // hides the empty state; a non-empty list goes on to SKU loading; an empty list leaves the
        // empty state shown.
        addDisposable(
            products.subscribeBy(
                { error: Throwable ->
                    crashReporter.onError(SkuDetailsLoadException("loadProducts: $error"))
                    // The error is sent to the crash listener above and also shown through
                    // handleError3.
                    handleError3(error)
                },
                { view?.hideEmptyState() },
                { loadedProducts ->
                    if (!loadedProducts.isNullOrEmpty()) {
                        loadSkuDetails(loadedProducts)
                    }
                }
            )
        )
    }

    private fun showEmptyAndClearLoading() {
        view?.showEmptyState()
        view?.clearLoading()
    }

    private fun showRemoteMessageCallback(view: PricingView, remoteMessage: String) {
        view.showRemoteMessage(remoteMessage)
    }

    private fun loadSkuDetails(loadedProducts: List<ProductVariant>) {
        // Only variants with a purchaseId are requested; variants without one can never match a
        // SKU and keep their regular price.
        paymentDelegate.getSkuDetails(
            loadedProducts.mapNotNull { it.purchaseId },
            "pricingA",
            object : PaymentDelegate.SkuDetailsListener {
                override fun onLoadError() {
                    view?.showSkuLoadError()
                }

                override fun onLoaded(skuDetailsList: List<SkuDetailsModel>) {
                    buildCategories(loadedProducts, skuDetailsList)
                }
            })
    }

    /**
     * Variants with no category are dropped. For example, A(X), B(none), C(Y) and D(X) become
     * X:[A, D] and Y:[C].
     */
    private fun buildCategories(loadedProducts: List<ProductVariant>, skuDetails: List<SkuDetailsModel>) {
        val discountProducts: MutableList<BaseModernPricingFragment.ProductCategory> = ArrayList()
        val primaryDiscountProducts: List<ProductVariant> = loadedProducts
            .filter { p: ProductVariant -> p.saleProduct.category.isNotNull() }
        // Groups keep the order in which their categories first appear
        val categories = primaryDiscountProducts.groupBy { p: ProductVariant -> p.saleProduct.category }
        for ((key, productList) in categories) {
            val items: List<ProductPlanItem> = productList
                .map { product: ProductVariant ->
                    val result: ProductPlanItem = ProductPlanItem(
                        product.purchaseId,
                        product.saleProduct.price.regular.amount ?: 0.0,
                        product.saleProduct.duration,
                        product.saleProduct.trialDuration,
                        product.saleProduct.type,
                        product.saleProduct.category!!.name,
                        product.saleProduct.isBestseller ?: false,
                        null, null, null, null,
                        product.saleProduct.lengthLabel,
                        product.saleProduct.shortDescription,
                        product.saleProduct.productCardTitle
                    )
                    // Only an explicit false gives 0, so a null flag counts as a subscription.
                    result.isSubscription = if (product.saleProduct.isSubscription != false) 1 else 0
                    // The map stores what applySkuDetails returns, which is this same item,
                    // updated in place when a SKU matches.
                    applySkuDetails(skuDetails, result)
                }
            val category: BaseModernPricingFragment.ProductCategory =
                BaseModernPricingFragment.ProductCategory(key!!.name, items)
            discountProducts.add(category)
        }
        // An empty category list is still passed on, followed by the loaded signal and the
        // analytics event.
        view?.showProductCategories(discountProducts)
        view?.showProductsLoaded()
        logEvent(ModernV2Pricing)
    }

    /**
     * When no SKU matches, the item keeps the regular price and the fields from the variant.
     */
    private fun applySkuDetails(skuDetails: List<SkuDetailsModel>?, product: ProductPlanItem): ProductPlanItem {
        if (skuDetails == null) {
            return product
        }
        val matchingSku: SkuDetailsModel? = skuDetails
            .firstOrNull { sku: SkuDetailsModel -> sku.sku == product.purchaseId }
        if (matchingSku == null) {
            return product
        }
        // An introductory price is preferred whenever its micros amount is positive, for both the
        // numeric price and the display text.
        val hasIntroductoryPrice: Boolean = matchingSku.introductoryPriceAmountMicros > 0
        val microPrice: Long =
            if (hasIntroductoryPrice) matchingSku.introductoryPriceAmountMicros else matchingSku.priceAmountMicros
        val displayPrice: String = if (hasIntroductoryPrice) matchingSku.introductoryPrice else matchingSku.price
        // Micros become units: 4,990,000 gives 4.99.
        product.price = microPrice / 1000000.0
        product.currency = matchingSku.priceCurrencyCode
        // Built from the store's formatted price, then " / ", then the item's paymentFrequency.
        product.displaySkuPrice = "$displayPrice / " + product.paymentFrequency
        product.freeTrialPeriod = matchingSku.freeTrialPeriod
        product.subscriptionPeriod = matchingSku.subscriptionPeriod
        return product
    }
}
