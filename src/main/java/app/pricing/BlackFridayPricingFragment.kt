/*
 * Paywall screen for the BLACK_FRIDAY promo variant. It only maps the PaywallFragment base's
 * abstract slots (close view, purchase button, footer links, loader, product list, rating stars)
 * to views of its own layout binding. How those views are used is up to the base class. It also
 * hides the host toolbar once its view exists.
 */
package app.pricing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.generated.LayoutIds
import app.pricing3.PromoVariant
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.databinding.FragmentYearlyPricingBlackFridayBinding
import pl.lanvovio.dietandtraining.ui.components.RotateLoading
import paywall.PaywallFragment
import viewbinding.fragmentViewBinding

class BlackFridayPricingFragment :
    PaywallFragment(LayoutIds.fragment_yearly_pricing_black_friday) {

    /**
     * Built from the binding on first access, so it is only valid while the fragment's view
     * exists.
     */
    private val footerViews by autoCleared {
        PaywallFragment.LinkViews(
            binding.termsOfService,
            binding.privacyPolicy,
            binding.paymentInfo
        )
    }

    private val plan: app.pricing3.PromoVariant = app.pricing3.PromoVariant.BLACK_FRIDAY

    private val binding: FragmentYearlyPricingBlackFridayBinding by fragmentViewBinding(
        FragmentYearlyPricingBlackFridayBinding::bind
    )

    override val themeResolver: app.pricing3.PromoVariant
        get() = plan

    /**
     * The close icon is what the base receives as its content view.
     */
    override val contentView: View
        get() = binding.ivClose

    override val purchaseButton: View
        get() = binding.btnContinue

    override val linkViews: PaywallFragment.LinkViews get() {
        return footerViews
    }

    override val loadingView: RotateLoading
        get() = binding.progress

    override val productList: RecyclerView
        get() = binding.recyclerView

    override val ratingView: View
        get() = binding.stars.stars

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is hidden only when baseActivity is non-null; nothing here shows it again.
        baseActivity?.setToolbarVisible(false)
    }
}
