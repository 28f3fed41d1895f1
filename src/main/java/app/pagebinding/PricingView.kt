/*
 * Screen contract that PricingPresenter drives: showing product categories and offers, billing
 * results, load states and errors. It extends LoadingView for its loading hooks.
 */
package app.pagebinding

import ui.systembars.LoadingView
import pl.lanvovio.dietandtraining.ui.pricing.modern.BaseModernPricingFragment

interface PricingView : LoadingView {
    fun closeView()

    fun showConsumeError()

    fun showDiscountOffer()

    fun showPaymentSuccess()

    fun showProductCategories(categories: List<BaseModernPricingFragment.ProductCategory>)

    fun showProductsLoaded()

    fun showRemoteMessage(remoteMessage: String?)

    fun showSkuLoadError()

    fun showNetworkError()

    fun showEmptyState()

    fun hideEmptyState()

    fun showSpecialOffer()
}
