/*
 * Drives a special-offer purchase screen: it settles on a product tag, starts billing, loads the
 * special-offer products and their SKU details, and shows the first product in the view. Control
 * runs from showSpecialOffer to applyProductTag to paymentDelegate.init, then from the
 * onBillingInitialized callback through loadProducts and fetchSkuDetails to
 * SkuDetailsCallback.onLoaded and onSkuLoaded. The fields productTag, skuDetails and
 * selectedProduct are the shared state filled along that path. purchase and the analytics calls
 * return early or skip logging until both skuDetails and selectedProduct are set. Billing results
 * come back through the PaymentDelegate.Listener overrides, which update the view.
 */
package pricing.offer

import javax.inject.Inject

import android.content.Context
import android.content.Intent
import app.analytics2.PurchaseAnalytics
import app.billing.ProductVariant
import app.dynamiclink.DynamicLinkParams
import app.locale.LanguageManager
import app.mvp.BasePresenter
import app.pricing.screen.PurchaseCancelPricing
import app.pricing3.requireProductTag
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import listeners.SessionListener
import logging.Logger
import paywall.ProductOption
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.architecture.crashlytics.SkuDetailsLoadException
import pl.lanvovio.dietandtraining.architecture.exception.PricingException
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import network.PreferencesWrapper
import androidx.preference.PreferenceManager
import widgets.ResourceStrings

class SpecialOfferPresenter @Inject constructor(
        private val languageManager: LanguageManager,
        private val crashReporter: SessionListener,
        private val paymentDelegate: PaymentDelegate,
        private val prefs: PreferencesWrapper,
        private val pricingAnalyticEventsLogger: PurchaseAnalytics,
        private val remoteConfigProvider: DynamicLinkParams
) : BasePresenter<SpecialOfferView>(), PaymentDelegate.Listener {

    /**
     * Set together with selectedProduct only by SkuDetailsCallback, from the first loaded entry;
     * null until then.
     */
    private var skuDetails: SkuDetailsModel? = null
    private var selectedProduct: ProductVariant? = null
    /**
     * fetchSkuDetails dereferences this with !!, so applyProductTag must set it before billing is
     * initialised.
     */
    private var productTag: String? = null

    /**
     * Logs two events per call, the descriptor with language and duration code and then
     * SpecialOfferItem; for example, a 30-day plan logs "M" and a 365-day plan logs "Y".
     */
    private fun logPlanPeriod(period: Int) {
        val language = languageManager.language
        // Plans of up to 31 days are reported as monthly, longer ones as yearly
        val duration = if (period <= 31) "M" else "Y"
        logEvent(SpecialOfferDescriptor(language, duration))
        logEvent(SpecialOfferItem)
    }

    private fun onSkuLoaded(sku: SkuDetailsModel, product: ProductVariant) {
        logPlanPeriod(product.saleProduct.duration)
        view?.showProduct(product.saleProduct, sku)
    }

    private fun fetchSkuDetails(products: List<ProductVariant>) {
        // Products with no purchaseId are left out of the lookup, but the whole list goes to the
        // callback, which pairs the first product with the first returned SKU detail.
        paymentDelegate.getSkuDetails(products.mapNotNull { it.purchaseId }, productTag!!, SkuDetailsCallback(products, this))
    }

    /**
     * Returns null until both fields are set. Otherwise it prices the product from the single SKU
     * detail and puts the full price in place of "%price" in the short description, which stays
     * null if the product has none.
     */
    private fun buildPlanItem(): ProductOption? {
        val skuDetails = skuDetails
        val product = selectedProduct
        return if (skuDetails != null && product != null) {
            val price = ProductOption.Price.createPrice(listOf(skuDetails), product)
            ProductOption(product, price, product.saleProduct.shortDescription?.replace("%price", price.full))
        } else null
    }

    /**
     * A non-empty tag is used as is. Otherwise the tag comes from the campaign stream, or the
     * classic theme default if that is empty. Either way billing is started only after productTag
     * is set, and it needs an attached view activity or the !! throws.
     */
    private fun applyProductTag(productTag: String?) {
        if(!productTag.isNullOrEmpty()) {
            this.productTag = requireProductTag(productTag)
            paymentDelegate.init(view?.baseActivity!!, this)
        }
        else {
            val bag = remoteConfigProvider.campaign.subscribe { fetchedTag ->
                val targetTag = if (!fetchedTag.isNullOrEmpty()) {
                    Logger.info("Prefetching was not applicable. Retrieved special offer products tag ad hoc.")
                    fetchedTag
                } else {
                    Logger.error(PricingException("Failed to fetch special offer products tag both beforehand and ad hoc. Applied default product tag for classic OfferTheme instead."))
                    OfferTheme.CLASSIC.defaultProductTag
                }
                // Saves the resolved tag, the fallback default included, under the special-offer
                // tag key.
                prefs.putString("pref_special_offer_products_tag", targetTag)
                this.productTag = requireProductTag(targetTag)
                paymentDelegate.init(view?.baseActivity!!, this)
            }
            this.addDisposable(bag)
        }
    }

    /**
     * The product view is logged only when a plan item can be built. The purchase is skipped if
     * either field is null, or if saleProduct or its isSubscription flag is null.
     */
    fun purchase() {
        buildPlanItem()?.let { pricingAnalyticEventsLogger.logProductView(ProductPlanItem.of(it)) }
        val skuDetails = skuDetails ?: return
        val product = selectedProduct ?: return
        product.saleProduct?.isSubscription?.let { paymentDelegate.purchaseItem(view?.baseActivity!!, skuDetails.sku, it) }
    }

    /**
     * On success the registration flag is cleared before pricing opens; on failure the countdown
     * restarts and an error is shown.
     */
    override fun onActivationFinished(success: Boolean) {
        if (success) {
            view?.refreshView()
            clearRegistrationFlag(BaseApplication.getInstance().applicationContext)
            view?.openPricing()
        } else {
            view?.startCountdown()
            view?.showError()
        }
    }

    override fun onActivationStarted() {
        view?.clearLoading()
        view?.showMessage(ResourceStrings.getString(R.string.global_activation_in_progress))
    }

    /**
     * The dismissal goes through runOnUiThread so it runs on the UI thread. Products load on the
     * io scheduler and their results are handled on the main thread.
     */
    override fun onBillingInitialized() {
        view?.baseActivity?.runOnUiThread {
            view?.onDismiss()
        }

        // `onNext` looks up the SKUs of the loaded products (none are looked up for an empty list);
        // `onComplete`, which follows, starts the countdown and shows the offer content.
        addDisposable(paymentDelegate.loadProducts(PaymentDelegate.ProductType.SPECIAL_OFFER, "pricingB", productTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            crashReporter.onError(SkuDetailsLoadException("loadProducts: $it"))
                            view?.showError()
                        },
                        onComplete = { view?.startCountdown() },
                        onNext = { products -> if (products.isNotEmpty()) fetchSkuDetails(products) }
                ))
    }

    /**
     * Logs the purchase only when a plan item can be built; nothing else here reacts to success.
     */
    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
        buildPlanItem()?.let { pricingAnalyticEventsLogger.logPurchase(purchaseModel, ProductPlanItem.of(it)) }
    }

    override fun onUserNotLoggedIn() {
        clearRegistrationFlag(BaseApplication.getInstance().applicationContext)
        view?.showNotLoggedIn()
    }

    /**
     * Marks the offer as shown at once, before the tag fetch or billing start has finished.
     */
    fun showSpecialOffer(productTag: String?) {
        applyProductTag(productTag)
        view?.onDismiss()
        prefs.putBoolean("pref_special_offer_shown", true)
    }

    /**
     * Writes to the default shared preferences, not through prefs; apply() saves without blocking.
     */
    private fun clearRegistrationFlag(appContext: Context) {
        PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("pref-user-registered", false).apply()
    }

    fun onPurchaseResult(requestCode: Int, data: Intent?) {
        paymentDelegate.purchaseResult(requestCode, data)
    }

    fun onResume() {
        paymentDelegate.onResume()
    }

    override fun onConsumeFailed() {
        view?.showTransactionFailed()
    }

    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    override fun onPurchaseFailed() {
        logEvent(PurchaseCancelPricing)
    }

    /**
     * Needs an attached view, or the !! throws.
     */
    fun destroy() {
        paymentDelegate.destroy(view?.baseActivity!!)
    }

    /**
     * Keeps the product list given to fetchSkuDetails and writes the first SKU detail and first
     * product straight into the presenter's private fields.
     */
    class SkuDetailsCallback(private val products: List<ProductVariant>, private val presenter: SpecialOfferPresenter) : PaymentDelegate.SkuDetailsListener {

        override fun onLoaded(skuDetailsList: List<SkuDetailsModel>) {

            // If either list is empty, the presenter's state and the view stay unchanged.
            if (skuDetailsList.isEmpty() || products.isEmpty()) return

            // With products [A, B] and details [dA], A and dA become the selection and B is
            // ignored.
            presenter.skuDetails = skuDetailsList[0]
            presenter.selectedProduct = products[0]

            presenter.onSkuLoaded(skuDetailsList[0], products[0])
        }

        /**
         * Shows the view's error with no message.
         */
        override fun onLoadError() {
            presenter.view?.showError()
        }
    }
}
