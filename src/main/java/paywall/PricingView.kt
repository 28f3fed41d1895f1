/*
 * Declares the screen calls a pricing presenter makes on top of LoadingView: load errors, the
 * offer tag, product and SKU lists, back and continue navigation, closing, and the special offer.
 */
package paywall

import app.billing.ProductVariant
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import ui.systembars.LoadingView

/**
 * Description: Interface Pricing View.
 */
interface PricingView : LoadingView {
    fun showLoadError()
    fun showOfferTag(str: String?)
    fun showSkuDetails(products: List<ProductVariant>, str: List<SkuDetailsModel>)
    fun onBackClicked(): Unit?
    fun closeScreen()
    fun showTransactionFailed()
    fun onContinueClicked(): Unit?
    fun showSpecialOffer()
    fun showPricingContent()
    fun hideLoadingIndicator()
    override fun hideLoading()
}
