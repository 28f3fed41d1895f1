/*
 * Paywall screen with its own New Year layout that fills the PaywallFragment base slots from its
 * binding, as the other pricing screens do. Once its view exists, it hides the host toolbar and
 * builds a two-part coloured title. Both title parts come from string resources, and each is
 * passed through makeClickable with its own colour. They are then appended to the title TextView.
 */
package app.pricing

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.makeClickable
import app.generated.ColorRes
import app.generated.LayoutIds
import app.generated.ResourceIds
import app.pricing3.PromoVariant
import autoclear.autoCleared
import pl.lanvovio.dietandtraining.databinding.FragmentYearlyPricingNewYearBinding
import pl.lanvovio.dietandtraining.ui.components.RotateLoading
import paywall.PaywallFragment
import viewbinding.fragmentViewBinding

internal class NewYearPricingFragment :
    PaywallFragment(LayoutIds.fragment_yearly_pricing_new_year) {

    private val footerViews by autoCleared {
        LinkViews(binding.termsOfService, binding.privacyPolicy, binding.paymentInfo)
    }

    /**
     * Reports BLACK_FRIDAY, the same variant as BlackFridayPricingFragment, not a separate New
     * Year value.
     */
    private val plan: app.pricing3.PromoVariant = app.pricing3.PromoVariant.BLACK_FRIDAY

    private val binding: FragmentYearlyPricingNewYearBinding by fragmentViewBinding(
        FragmentYearlyPricingNewYearBinding::bind
    )

    override val themeResolver: app.pricing3.PromoVariant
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

    override val ratingView: View
        get() = binding.stars.stars

    /**
     * Runs on every view creation, so the title is rebuilt for each new view instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.setToolbarVisible(false)
        setupTitle(binding.tvTitle)
    }

    private fun setupTitle(view: TextView) {
        // The link movement method is set before the parts are appended so that clickable spans on
        // the title respond to taps.
        view.movementMethod = LinkMovementMethod.getInstance()
        // Part 1 and part 2 are appended in list order, each with its own colour resource.
        mutableListOf(
            getString(ResourceIds.new_year_title_part1).makeClickable(
                color = ContextCompat.getColor(requireContext(), ColorRes.new_year_title_part1_color)
            ),
            getString(ResourceIds.new_year_title_part2).makeClickable(
                color = ContextCompat.getColor(requireContext(), ColorRes.new_year_title_part2_color)
            )
        ).forEach {
            // append adds to whatever text the TextView already holds, so the two parts follow any
            // text set in the layout.
            view.append(it)
        }
    }
}
