package pricing.offer

import android.os.Bundle
import android.view.View
import app.billing.ProductVariant.SaleProduct
import autoclear.autoCleared
import bindingadapters.loadPlaceholderImage
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.architecture.billing.SkuDetailsModel
import pl.lanvovio.dietandtraining.databinding.FragmentSpecialOfferBlackFridayBinding
import viewbinding.fragmentViewBinding

class SpecialOfferBlackFridayFragment : SpecialOfferFragment(R.layout.fragment_special_offer_black_friday) {

  /**
   * Built from binding, so headerViews, contentViews and footerViews can be used only while the
   * fragment's view exists.
   */
  override val headerViews: SpecialOfferFragment.HeaderViews by autoCleared {
    SpecialOfferFragment.HeaderViews(binding.ivConfetti)
  }

  override val contentViews: SpecialOfferFragment.ContentViews by autoCleared {
    SpecialOfferFragment.ContentViews(binding.llOfferContent, binding.btBuy)
  }

  override val footerViews: SpecialOfferFragment.FooterViews by autoCleared {
    SpecialOfferFragment.FooterViews(binding.termsOfService, binding.privacyPolicy, binding.paymentInfo)
  }

  private val binding: FragmentSpecialOfferBlackFridayBinding by fragmentViewBinding(FragmentSpecialOfferBlackFridayBinding::bind)

  override fun getProgressView(): View = binding.progress

  override fun getCloseButton(): View = binding.ivClose

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This layout supplies its own close button, so the activity toolbar is hidden.
    baseActivity?.setToolbarVisible(false)
    headerViews.confetti.loadPlaceholderImage(R.drawable.confetti)
  }

  override fun showProduct(product: SaleProduct, sku: SkuDetailsModel) {
    binding.state = product
    binding.skuDetails = sku
  }

  /**
   * Each field is the whole remaining time in one unit, not a remainder. For 59000 ms this gives
   * title "00", subtitle "00" and price "59".
   */
  override fun updateCountdown(millis: Long) {
    binding.title = "%02d".format(millis / 3600000)
    binding.subtitle = "%02d".format(millis / 60000)
    binding.price = "%02d".format(millis / 1000)
  }

}
