/*
 * Shows the New Year special offer, following the same pattern as the classic screen: it maps its
 * own binding onto the holders and getters that OfferFragmentBase needs, and fills in the layout
 * when the base class calls back. It differs in the layout it inflates, a dark status bar request,
 * the purchaseState binding variable for the product, and periodText rather than currencyText for
 * the minutes of the countdown. The holders are built lazily from the binding, so they are only
 * usable after the view is created.
 */
package pricing.offer

import android.os.Bundle
import android.view.View
import app.billing.ProductVariant
import app.databinding.FragmentSpecialOfferNewYearBinding
import app.generated.LayoutIds
import app.generated.PaywallEvents
import app.text.BindingAdapters.loadPlaceholderImage
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import viewbinding.fragmentViewBinding

class NewYearOfferFragment : OfferFragmentBase(LayoutIds.FRAGMENT_SPECIAL_OFFER_NEW_YEAR) {

    val headerViews: HeaderViews by autoCleared {
        HeaderViews(binding.ivConfetti)
    }

    override val contentViews: ContentViews by autoCleared {
        ContentViews(
            contentContainer = binding.llOfferContent,
            buyButton = binding.btBuy,
        )
    }

    override val footerViews: FooterViews by autoCleared {
        FooterViews(
            termsOfService = binding.termsOfService,
            privacyPolicy = binding.privacyPolicy,
            paymentInfo = binding.paymentInfo
        )
    }

    private val binding: FragmentSpecialOfferNewYearBinding by fragmentViewBinding(FragmentSpecialOfferNewYearBinding::bind)

    override val closeButton: View
        get() = binding.ivClose

    override val progressView: View
        get() = binding.progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false requests a status bar that is not light, to suit this theme; nothing
        // happens when baseActivity is null.
        baseActivity?.setLightStatusBar(false)
        loadPlaceholderImage(headerViews.confetti, PaywallEvents.NEW_YEAR_OFFER)
    }

    override fun showProduct(product: ProductVariant.SaleProduct, sku: SkuDetailsModel) {
        // This layout names its product variable purchaseState, whereas the classic layout uses
        // state.
        binding.purchaseState = product
        binding.skuDetails = sku
    }

    override fun updateCountdown(millis: Long) {
        binding.priceText = String.format("%02d", millis / 1000 / 60 / 60)
        // The minutes field goes to periodText here. With 7,265,000 ms, which is 7265 s, this
        // shows "02" hours, "01" minute (121 % 60) and "05" seconds.
        binding.periodText = String.format("%02d", millis / 1000 / 60 % 60)
        binding.descriptionText = String.format("%02d", millis / 1000 % 60)
    }
}
