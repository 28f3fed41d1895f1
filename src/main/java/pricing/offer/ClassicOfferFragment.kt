/*
 * Shows the classic-themed special offer by mapping its view binding onto the view holders and
 * getters that OfferFragmentBase uses to wire clicks and switch between loading and content. The
 * base class drives the flow, and this class only supplies views and fills in data: showProduct
 * hands the product and SKU details to the layout, and updateCountdown writes the remaining time
 * as two-digit strings. All holders are built lazily from the binding, so they can only be read
 * once the view exists.
 */
package pricing.offer

import android.os.Bundle
import android.view.View
import app.billing.ProductVariant
import app.databinding.FragmentSpecialOfferClassicBinding
import app.generated.LayoutIds
import app.generated.PaywallEvents
import app.text.BindingAdapters.loadPlaceholderImage
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import viewbinding.fragmentViewBinding

class ClassicOfferFragment : OfferFragmentBase(LayoutIds.FRAGMENT_SPECIAL_OFFER_CLASSIC) {

    /**
     * Not part of the base-class contract; only this fragment reads it, to load the confetti image
     * in onViewCreated.
     */
    val headerViews: HeaderViews by autoCleared {
        HeaderViews(binding.ivConfetti)
    }

    override val contentViews: ContentViews by autoCleared {
        ContentViews(
            contentContainer = binding.llOfferContent,
            buyButton = binding.btBuy
        )
    }

    override val footerViews: FooterViews by autoCleared {
        FooterViews(
            termsOfService = binding.termsOfService,
            privacyPolicy = binding.privacyPolicy,
            paymentInfo = binding.paymentInfo
        )
    }

    /**
     * Every holder and getter in this class reads through this binding, so none of them can be
     * used before the view is created.
     */
    private val binding: FragmentSpecialOfferClassicBinding by fragmentViewBinding(FragmentSpecialOfferClassicBinding::bind)

    override val closeButton: View
        get() = binding.ivClose

    override val progressView: View
        get() = binding.progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for a light status bar, unlike the New Year screen, which passes false; the call is
        // skipped when baseActivity is null.
        baseActivity?.setLightStatusBar(true)
        loadPlaceholderImage(headerViews.confetti, PaywallEvents.CLASSIC_OFFER)
    }

    override fun showProduct(product: ProductVariant.SaleProduct, sku: SkuDetailsModel) {
        binding.state = product
        binding.skuDetails = sku
    }

    override fun updateCountdown(millis: Long) {
        // Hours go to priceText, minutes to currencyText and seconds to descriptionText. For
        // example, 3,723,000 ms is 3723 s, which gives "01", then 62 % 60 gives "02", then "03";
        // hours are not wrapped and %02d only pads, so 100 hours shows as "100".
        binding.priceText = String.format("%02d", millis / 1000 / 60 / 60)
        binding.currencyText = String.format("%02d", millis / 1000 / 60 % 60)
        binding.descriptionText = String.format("%02d", millis / 1000 % 60)
    }
}
