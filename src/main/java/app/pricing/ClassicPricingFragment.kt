/*
 * Paywall screen for the CLASSIC promo variant. It hands the PaywallFragment base the views from
 * its classic layout binding: close icon, continue button, footer links, loader, product list and
 * rating stars. Unlike the Black Friday and New Year screens, it does not override onViewCreated,
 * so it leaves the toolbar's visibility unchanged.
 */
package app.pricing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.generated.LayoutIds
import app.pricing3.PromoVariant
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.databinding.FragmentYearlyPricingClassicBinding
import pl.lanvovio.dietandtraining.ui.components.RotateLoading
import paywall.PaywallFragment
import viewbinding.fragmentViewBinding

class ClassicPricingFragment :
    PaywallFragment(LayoutIds.fragment_yearly_pricing_classic) {

    /**
     * The three footer link views are grouped lazily and read the binding, so this must only be
     * used after the view is created.
     */
    private val footerViews by autoCleared {
        LinkViews(binding.termsOfService, binding.privacyPolicy, binding.paymentInfo)
    }
    private val binding: FragmentYearlyPricingClassicBinding by fragmentViewBinding(FragmentYearlyPricingClassicBinding::bind)

    /**
     * Fixed for this screen; themeResolver returns it unchanged.
     */
    private val plan: PromoVariant = PromoVariant.CLASSIC

    override val ratingView: View
        get() = binding.stars.stars

    override val themeResolver: PromoVariant
        get() = plan

    override val contentView: View
        get() = binding.ivClose

    override val purchaseButton: View
        get() = binding.btnContinue

    override val linkViews: LinkViews get() {
        return footerViews
    }

    override val loadingView: RotateLoading
        get() = binding.progress

    override val productList: RecyclerView
        get() = binding.recyclerView
}
