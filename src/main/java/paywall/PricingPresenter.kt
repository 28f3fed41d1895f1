/*
 * Drives the paywall logic behind a PricingScreen and acts as the PaymentDelegate listener. The
 * required order is attachView, then setProductTag, which resolves the tag from the argument or
 * from remote config and then initializes the delegate with the view's activity. After that,
 * onBillingInitialized loads products and their SKU details and passes both lists to the view.
 * Purchase callbacks update purchasePending, which checkSpecialOffer later reads, and they log
 * analytics for the selected item. Every Rx subscription is registered through addDisposable, runs
 * on the io scheduler and delivers on the main thread.
 */
package paywall

import account.AccountManager
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import app.analytics2.PurchaseAnalytics
import app.billing.ProductVariant
import app.dynamiclink.DynamicLinkParams
import app.locale.AppLanguage
import app.locale.LanguageManager
import app.mvp.BasePresenter
import app.pricing.screen.ChoosePlanPricing
import app.pricing.screen.PurchaseCancelPricing
import app.pricing3.requireProductTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import listeners.SessionListener
import logging.Logger
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.architecture.crashlytics.SkuDetailsLoadException
import pl.lanvovio.dietandtraining.architecture.exception.PricingException
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import network.PreferencesWrapper
import widgets.ResourceStrings

/**
 * Description: Abstract Pricing Presenter.
 */
abstract class PricingPresenter(
    private val crashReporter: SessionListener,
    private val paymentDelegate: PaymentDelegate,
    private val prefs: PreferencesWrapper,
    private val accountManager: AccountManager,
    private val pricingAnalyticEventsLogger: PurchaseAnalytics,
    private val languageManager: LanguageManager,
    private val remoteConfigProvider: DynamicLinkParams,
) : BasePresenter<PricingScreen>(), PaymentDelegate.Listener {

    /**
     * Starts false, becomes true only in onPurchaseFailed, and is cleared again by
     * onPurchaseSuccess.
     */
    private var purchasePending = false
    private var selectedItem: ProductOption? = null
    private var productTag: String? = null

    /**
     * The offer appears only when every condition holds: a purchase has failed,
     * pref_special_offer_shown is false, an offer tag is stored, there is no active subscription,
     * and the language is not CS. For example, after a cancelled purchase by an English-language
     * user without a subscription and with a stored tag "x", the offer is shown; if any one
     * condition fails, the screen closes. This method does not set pref_special_offer_shown
     * itself.
     */
    open fun checkSpecialOffer() {
        val isFirstTimeTriggeringOffer = !prefs.getBoolean("pref_special_offer_shown", false)
        val offerDetails = prefs.getString("pref_special_offer_products_tag", "")
        // A null tag and an empty tag both rule the offer out.
        val capableForOffer = offerDetails != null && offerDetails.isNotEmpty()
        val isCSLanguageActive = languageManager.language == AppLanguage.CS
        if (!purchasePending || !isFirstTimeTriggeringOffer || accountManager.hasActiveSubscription() || !capableForOffer || isCSLanguageActive) {
            view?.closeScreen()
        } else {
            view?.showSpecialOffer()
        }
    }

    override fun onBillingInitialized() {
        loadSkuDetails()
    }

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    /**
     * If no item was selected, the purchase is not logged.
     */
    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
        purchasePending = false
        selectedItem?.let { item ->
            pricingAnalyticEventsLogger.logPurchase(purchaseModel, ProductPlanItem.of(item))
        }
    }

    override fun onPurchaseFailed() {
        purchasePending = true
        logEvent(PurchaseCancelPricing)
    }

    override fun onConsumeFailed() {
        view?.showTransactionFailed()
    }

    override fun onActivationFinished(status: Boolean) {
        if (status) {
            view?.refreshView()
            val context = BaseApplication.getInstance().applicationContext
            clearRegistrationFlag(context)
            view?.onContinueClicked()
        } else {
            view?.hideLoadingIndicator()
            view?.showLoadError()
        }
    }

    private fun clearRegistrationFlag(context: Context) {
        // This writes to the default SharedPreferences rather than through prefs, and apply saves
        // asynchronously.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref-user-registered", false).apply()
    }

    override fun onActivationStarted() {
        view?.clearLoading()
        val str = ResourceStrings.getString(R.string.global_activation_in_progress)
        view?.showMessage(str)
    }

    override fun onUserNotLoggedIn() {
        val context = BaseApplication.getInstance().applicationContext
        clearRegistrationFlag(context)
        view?.onBackClicked()
    }

    private fun showRemoteOffer(view: PricingScreen, str: String?) {
        view.showOfferTag(str)
    }

    /**
     * Each call logs a product view, including a repeat selection of the same item.
     */
    open fun setSelectedItem(item: ProductOption) {
        selectedItem = item
        val product = ProductPlanItem.of(item)
        pricingAnalyticEventsLogger.logProductView(product)
    }

    override fun attachView(view: PricingScreen) {
        super.attachView(view)
        // The offer text is delivered to the view passed to this call, on the main thread.
        val subscription: Disposable = remoteConfigProvider.description
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { responseUrl -> showRemoteOffer(view, responseUrl) }
        addDisposable(subscription)
    }

    private fun loadSkuDetails() {
        // Progress is hidden as soon as loading begins, not when products arrive; it is skipped if
        // there is no view or activity.
        view?.baseActivity?.runOnUiThread {
            notifyProductsReady()
        }
        // Products come first, then flatMap fetches their SKU details and pairs both lists; an
        // error reports, hides the indicator and shows the load error, and completion reveals the
        // content. productTag!! throws if no tag has been set yet.
        val productsSubscription: Disposable = paymentDelegate.loadProducts(PaymentDelegate.ProductType.PRICING, productTag!!)
            .flatMap { fetchSkuDetails(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { loadPriceList(it) },
                {
                    crashReporter.onError(SkuDetailsLoadException("loadProducts: $it"))
                    view?.hideLoadingIndicator()
                    view?.showLoadError()
                },
                {
                    view?.hideLoadingIndicator()
                    view?.showPricingContent()
                }
            )
        addDisposable(productsSubscription)
    }

    private fun notifyProductsReady() {
        view?.hideProgress()
        view?.hideLoading()
    }

    // Pairs the loaded products with their SKU details
    private fun fetchSkuDetails(products: List<ProductVariant>) =
        getSkuDetailsForProducts(products)
            .map { skuDetailsList -> Pair(products, skuDetailsList) }
            .toObservable()

    /**
     * Products with a null purchaseId are skipped, so the list may end up empty and still be sent
     * on.
     */
    private fun getSkuDetailsForProducts(products: List<ProductVariant>): Single<List<SkuDetailsModel>> {
        val sku = ArrayList<String>()
        products.forEach { product ->
            val purchaseId = product.purchaseId
            if (purchaseId != null) {
                sku.add(purchaseId)
            }
        }
        return paymentDelegate.getSkuDetails(sku, productTag!!)
    }

    /**
     * Both lists go to the view unchanged, in delegate order; this method does not match products
     * to SKU details.
     */
    private fun loadPriceList(pair: Pair<List<ProductVariant>, List<SkuDetailsModel>>) {
        val products = pair.component1()
        val skuDetailsList = pair.component2()
        Logger.debug("Loaded sku details list: $skuDetailsList")
        view?.showSkuDetails(products, skuDetailsList)
    }

    open fun setProductTag(productTagFromParams: String?) {
        // A null or empty tag defers delegate initialization until the remote source emits;
        // otherwise the tag is validated and the delegate starts at once. Either way,
        // view?.baseActivity!! throws unless an attached view has an activity.
        if (productTagFromParams.isNullOrEmpty()) {
            val componentsSubscription: Disposable = remoteConfigProvider.source
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleProductTagLoaded(it) }
            addDisposable(componentsSubscription)
        } else {
            this.productTag = requireProductTag(productTagFromParams)
            this.paymentDelegate.init(view?.baseActivity!!, this)
        }
    }

    private fun handleProductTagLoaded(productTagFromRemoteData: String?) {
        val fetchedProductTag: String
        // A null or "" tag falls back to PricingTheme.CLASSIC's default, "pricingB"; the chosen
        // tag is stored under pref_pricing_products_tag in both branches.
        if (productTagFromRemoteData.isNullOrEmpty()) {
            val pricingTagException = PricingException("Failed to fetch pricing products tag both beforehand and ad hoc. Applied default product tag for classic PricingTheme instead.")
            Logger.error(pricingTagException)
            fetchedProductTag = PricingTheme.CLASSIC.defaultProductTag
        } else {
            Logger.info("Prefetching was not applicable. Retrieved pricing products tag ad hoc.")
            fetchedProductTag = productTagFromRemoteData
        }
        prefs.putString("pref_pricing_products_tag", fetchedProductTag)
        this.productTag = requireProductTag(fetchedProductTag)
        this.paymentDelegate.init(view?.baseActivity!!, this)
    }

    open fun startPurchase(sku: String, shouldConsume: Boolean) {
        val baseActivity = view?.baseActivity
        // This throws a NullPointerException if no view or activity is attached.
        paymentDelegate.purchaseItem(baseActivity!!, sku, shouldConsume)
    }

    open fun handlePurchaseResult(resultCode: Int, data: Intent?) {
        paymentDelegate.purchaseResult(resultCode, data)
    }

    open fun destroyBilling() {
        val baseActivity = view?.baseActivity
        paymentDelegate.destroy(baseActivity!!)
    }

    open fun resumeBilling() {
        // ChoosePlanPricing is logged on every resume, not just once per screen.
        logEvent(ChoosePlanPricing)
        paymentDelegate.onResume()
    }

    protected fun getRemoteConfigProvider() = remoteConfigProvider

}
