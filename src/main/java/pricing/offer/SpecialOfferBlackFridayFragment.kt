/*
 * Implements the Black Friday offer screen. It hands its layout's header, content and footer views
 * to the base class, hides the toolbar and loads a confetti image. It then writes the product, the
 * SKU details and the countdown text into the data binding.
 */
package pricing.offer

import android.os.Bundle
import android.view.View
import app.billing.ProductVariant.SaleProduct
import autoclear.autoCleared
import app.text.BindingAdapters.loadPlaceholderImage
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.databinding.FragmentSpecialOfferBlackFridayBinding
import viewbinding.fragmentViewBinding

class SpecialOfferBlackFridayFragment : OfferFragmentBase(R.layout.fragment_special_offer_black_friday) {

  val headerViews: OfferFragmentBase.HeaderViews by autoCleared {
    OfferFragmentBase.HeaderViews(binding.ivConfetti)
  }

  override val contentViews: OfferFragmentBase.ContentViews by autoCleared {
    OfferFragmentBase.ContentViews(binding.llOfferContent, binding.btBuy)
  }

  override val footerViews: OfferFragmentBase.FooterViews by autoCleared {
    OfferFragmentBase.FooterViews(binding.termsOfService, binding.privacyPolicy, binding.paymentInfo)
  }

  private val binding: FragmentSpecialOfferBlackFridayBinding by fragmentViewBinding(FragmentSpecialOfferBlackFridayBinding::bind)

  override val progressView: View get() = binding.progress

  override val closeButton: View get() = binding.ivClose

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    baseActivity?.setToolbarVisible(false)
    loadPlaceholderImage(headerViews.confetti, R.drawable.confetti)
  }

  override fun showProduct(product: SaleProduct, sku: SkuDetailsModel) {
    binding.state = product
    binding.skuDetails = sku
  }

  override fun updateCountdown(millis: Long) {
    // Each field shows the whole remaining time in its own unit: for 125000 ms the title is 00,
    // the subtitle is 02 and the price is 125.
    binding.title = "%02d".format(millis / 3600000)
    binding.subtitle = "%02d".format(millis / 60000)
    binding.price = "%02d".format(millis / 1000)
  }

}
