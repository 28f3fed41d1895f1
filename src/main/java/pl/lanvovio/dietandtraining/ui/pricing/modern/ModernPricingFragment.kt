/*
 * Gives the pricing screen its concrete look: it inflates the tabbed layout, places a back image
 * below the status bar and fills the subtitle from a remote message. It also draws two custom tab
 * views whose text color and background swap as the selection moves. configureTab builds the
 * custom views once, and styleTab later finds them again through each tab's customView and
 * restyles them. create() builds the fragment with the argument bundle the base class reads.
 */
package pl.lanvovio.dietandtraining.ui.pricing.modern

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import app.databinding.ImageFrameBaseBinding
import app.databinding.TabsPagerBinding
import app.ext.intDpToPx
import app.ext.setMargins2
import app.mvp.PresenterActivity
import app.pricing3.DisplayStyle
import app.pricing3.PlanPeriod
import resources.R

class ModernPricingFragment : BaseModernPricingFragment() {
    override val titleRes: Int get() {
        return R.string.pricing_title
    }

    override fun showConsumeError() {
        showErrorDialog(getString(R.string.label_transaction_failed))
    }

    override fun showRemoteMessage(message: String?) {
        // The remote message is put into the pricing_subtitle format string, and a null message is
        // passed to the formatter as is.
        binding?.subtitleText?.setText(getString(R.string.pricing_subtitle, message))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabsPagerBinding.inflate(inflater, container, false).apply {
            bindBackButton(this)
        }
        // binding was assigned just above, so the non-null assertion holds at this point.
        return binding!!.root
    }

    private fun bindBackButton(bodyBinding: TabsPagerBinding) {
        bodyBinding.imageView.setOnClickListener { presenter.checkSpecialOffer() }
        bodyBinding.imageView.run {
            // The top margin adds the status bar height to 10 dp. This cast requires the host to
            // be a PresenterActivity and throws ClassCastException otherwise.
            setMargins2(
                    left = 20.intDpToPx(),
                    top = (hostActivity as PresenterActivity<*>).statusBarHeight + 10.intDpToPx(),
                    right = 5.intDpToPx(),
                    bottom = 0)
        }
    }

    /**
     * Tab 0 starts styled as selected with the left background and tab 1 as unselected. A tab that
     * is missing is skipped through return@run. The base class calls styleTab right afterwards, so
     * the starting look is corrected when tab 1 is current.
     */
    override fun TabLayout.configureTab(leftTabName: String, rightTabName: String) {
        for (i in listOf(0, 1)) {
            when (i) {
                0 -> Unit.run {
                    val tab = getTabAt(0) ?: return@run
                    val tabBinding = ImageFrameBaseBinding.inflate(layoutInflater).apply {
                        icon.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabBackgroundSelectedLeft)
                        label.text = leftTabName
                        label.setTextColor(ContextCompat.getColor(this@configureTab.context, R.color.tabTextSelected))
                    }
                    tab.customView = tabBinding.root
                }
                1 -> Unit.run {
                    val tab = getTabAt(1) ?: return@run
                    val tabBinding = ImageFrameBaseBinding.inflate(layoutInflater).apply {
                        icon.background = ContextCompat.getDrawable(requireContext(), R.drawable.tabBackgroundUnselected)
                        label.text = rightTabName
                        label.setTextColor(ContextCompat.getColor(this@configureTab.context, R.color.tabTextUnselected))
                    }
                    tab.customView = tabBinding.root
                }
            }
        }
    }

    override fun TabLayout.styleTab(selectedTab: Int) {
        val selected = getTabView(selectedTab)
        // Only two tabs are assumed, and any index other than 0 counts as the right tab. For
        // example, selectedTab 1 styles view 1 as selected and view 0 as unselected.
        val unselected = getTabView(if (selectedTab == 0) 1 else 0)

        styleSelectedTab(selected, selectedTab)
        styleUnselectedTab(unselected)
    }

    private fun styleSelectedTab(view: View?, selectedTab: Int) {
        view?.findViewById<TextView?>(R.id.label)?.run {
            setTextColor(ContextCompat.getColor(context, R.color.tabTextSelected))
        }
        view?.findViewById<ImageView?>(R.id.icon)?.run {
            // The selected background depends on the side: the left shape for tab 0 and the right
            // shape for any other index.
            background = if (selectedTab == 0) {
                ContextCompat.getDrawable(requireContext(), R.drawable.tabBackgroundSelectedLeft)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.tabBackgroundSelectedRight)
            }
        }
    }

    private fun styleUnselectedTab(view: View?) {
        view?.findViewById<TextView>(R.id.label)?.run {
            setTextColor(ContextCompat.getColor(context, R.color.tabTextUnselected))
        }
        view?.findViewById<ImageView>(R.id.icon)?.run {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.tabBackgroundUnselected)
        }
    }

    /**
     * Returns null when the tab or its custom view is missing, and the styling helpers then leave
     * it untouched.
     */
    private fun TabLayout.getTabView(position: Int): View? {
        return getTabAt(position)?.customView
    }

    companion object {
        /**
         * pricingVariant is stored under EXTRA_DESIGN_STYLE, and the base class fills the pager
         * only when it is PlanPeriod.MODERN.
         */
        fun create(backToPreviousView: Boolean, selectedPlan: DisplayStyle, pricingVariant: PlanPeriod): Fragment {
            return ModernPricingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_BACK_TO_PREVIOUS_VIEW, backToPreviousView)
                    putSerializable(EXTRA_SELECTED_PLAN, selectedPlan)
                    putSerializable(EXTRA_DESIGN_STYLE, pricingVariant)
                }
            }
        }
    }
}
