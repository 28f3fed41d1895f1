/*
 * Defines the shared behaviour of the paywall screens, where subclasses supply the views and theme
 * while this class wires them to the pricing logic. onViewCreated binds the click handlers,
 * applies the top margin, starts the spinner and gives the product list a single-row layout. The
 * showX and hideX overrides are called with billing results, and showSkuDetails builds the product
 * rows and may preselect one. The private selection is written by showSkuDetails and onSkuSelected
 * and read by the purchase button and selectedItem. The companion picks a concrete subclass for a
 * theme and packs its arguments.
 */
package paywall

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import billing.PurchaseEntry
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.ext.animateAlpha
import app.ext.hide
import app.ext.intDpToPx
import app.ext.playLandingAnimation
import app.ext.setMargins2
import app.ext.show
import app.mvp.PresenterActivity
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.ui.components.RotateLoading
import app.pricing.BlackFridayPricingFactory
import app.pricing.BlackFridayPricingFragment
import app.pricing.ClassicPricingFragment
import app.pricing.NewYearPricingFragment
import app.billing.ProductVariant
import app.pricing3.PromoVariant
import pricing.sku.list.SkuListAdapter
import webview.WebPage
import webview.openWebPage

abstract class PaywallFragment(
    layout: Int
) : PricingFragment(layout), SkuListAdapter.Companion.Listener {

    /**
     * Groups the three legal and payment links so a subclass can hand them over as one value.
     */
    class LinkViews(
        val termsOfService: TextView,
        val privacyPolicy: TextView,
        val paymentInfo: TextView
    )

    abstract val purchaseButton: View

    abstract val productList: RecyclerView

    abstract val contentView: View
    abstract val ratingView: View
    abstract val linkViews: LinkViews
    abstract val loadingView: RotateLoading

    abstract val themeResolver: PromoVariant

    /**
     * Null until a product is preselected or tapped, and while null the purchase button does
     * nothing.
     */
    private var selection: PurchaseEntry? = null

    private fun bindClickListeners() {

        contentView.setOnClickListener(this::onCloseClicked)
        linkViews.termsOfService.setOnClickListener(this::openTerms)
        linkViews.privacyPolicy.setOnClickListener(this::openPolicy)
        linkViews.paymentInfo.setOnClickListener(this::openPaymentInfo)
        purchaseButton.setOnClickListener(this::onPurchaseClicked)
    }

    /**
     * Must run after the views exist, so it is only called from onViewCreated.
     */
    private fun setupViews2() {
        applyTopPadding()
        loadingView.start()

        // Row direction with no wrapping keeps every product card on one horizontal line.
        productList.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.NOWRAP)
    }

    private fun applyTopPadding() {

        // Sets a margin, not padding: the top equals the status bar height plus 10 dp. Throws if
        // the host activity is not a PresenterActivity.
        contentView.setMargins2(0, (requireActivity() as PresenterActivity<*>).statusBarHeight + 10.intDpToPx(), 0, 0)
    }

    private fun openPaymentInfo(view: View) =
            openWebPage(WebPage.PAYMENT, context)

    /**
     * Uses the stored selection, so tapping before any product is chosen is ignored.
     */
    private fun onPurchaseClicked(view: View) =
            selection?.let {
                selectAndPurchase(it.sku, it.isSubscription, it.item)
            }

    private fun openTerms(view: View) =
            openWebPage(WebPage.TERMS, context)

    private fun openPolicy(view: View) =
            openWebPage(WebPage.POLICY, context)

    private fun onCloseClicked(view: View) =
            presenter.checkSpecialOffer()

    override fun onSkuSelected(sku: String, isSubscription: Boolean, item: ProductOption) {
        selection = PurchaseEntry(sku, isSubscription, item)
        // The whole list is redrawn because the previously selected row also has to change.
        productList.adapter?.notifyDataSetChanged()
    }

    override val selectedItem: ProductOption?
        get() = selection?.item

    override fun hideLoading() {
        productList.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.setToolbarVisible(false)
        bindClickListeners()
        setupViews2()
    }

    override fun showSkuDetails(products: List<ProductVariant>, skus: List<SkuDetailsModel>) {

        // Builds one row per product variant, pricing it from the matching store details.
        val v = products.map {
            val price = ProductOption.Price.createPrice(skus, it)
            // A "%price" placeholder in the short description is replaced by the full price, e.g.
            // "only %price" becomes "only 29.99 USD". A null isSelected counts as not preselected.
            ProductOption(
                    product = it,
                    price = price,
                    shortDescription = it.saleProduct.shortDescription
                            ?.replace("%price", price.full),

                    isSelected = it.saleProduct.isSelected ?: false
            )
        }.apply {
            // keeps the previous selection when no product is preselected
            firstOrNull { it.isSelected }
                    ?.let {
                        // A preselected product must have a non-null purchaseId and
                        // isSubscription, or this throws.
                        selection = PurchaseEntry(it.product.purchaseId!!, it.product.saleProduct.isSubscription!!, it)
                    }
        }

        // A new adapter is created on each call, so rows from an earlier call are discarded.
        productList.adapter = SkuListAdapter(themeResolver, v, this)
    }

    override fun showOfferTag(tag: String?) {
    }

    override fun showPricingContent() {
        productList.visibility = View.VISIBLE
        productList.playLandingAnimation(500L)
    }

    override fun hideProgress() {
        loadingView.animateAlpha(true, 100L)
    }

    override fun hideRating() {
        ratingView.hide()
    }

    override fun showRating() {
        ratingView.show()
    }

    override fun hideLoadingIndicator() {
        loadingView.animateAlpha(false, 100L)
    }

    companion object {

        fun createFragment(backToPrevious: Boolean, pricingTheme: PricingTheme, pricingProductTag: String): Fragment {

            // There is no else branch, so every PricingTheme value needs its own case here.
            // NO_TRIAL reuses the Black Friday factory rather than a dedicated fragment.
            val f = when (pricingTheme) {
                PricingTheme.CLASSIC -> ClassicPricingFragment()
                PricingTheme.BLACK_FRIDAY -> BlackFridayPricingFragment()
                PricingTheme.NEW_YEAR -> NewYearPricingFragment()
                PricingTheme.NO_TRIAL -> BlackFridayPricingFactory.newInstance()
            }

            // The keys are plain strings, so anything reading these arguments must use the same
            // spelling.
            val args = Bundle().apply {
                putBoolean("extra_back_to_previous_view", backToPrevious)
                putParcelable("extra_theme", pricingTheme)
                putString("extra_product_tag", pricingProductTag)
            }

            f.arguments = args

            return f
        }
    }
}
