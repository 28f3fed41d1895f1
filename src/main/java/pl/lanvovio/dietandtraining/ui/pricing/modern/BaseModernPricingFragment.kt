/*
 * Drives a pricing screen that shows product categories as two tabs in a pager. It hands user
 * actions to an injected PricingPresenter and turns the presenter's callbacks into view changes.
 * onCreate injects dependencies, requires the host activity to implement StandardPricingListener,
 * sends system back presses to presenter.checkSpecialOffer and attaches the presenter. Billing is
 * started when the view is created, resumed in onResume and torn down in onStop. Subclasses supply
 * the binding and the tab look through configureTab and styleTab, which do nothing here, and the
 * pager is filled only when the arguments carry PlanPeriod.MODERN as the design style.
 */
package pl.lanvovio.dietandtraining.ui.pricing.modern

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.analytics2.AnalyticsTracker
import app.databinding.TabsPagerBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.ext.animateAlpha
import app.ext.finishWithOk
import app.mvp.PresenterFragment
import app.ui.FadePageTransformer
import app.pagebinding.PageBinding
import app.pagebinding.PricingPageFragment
import app.pagebinding.PricingPresenter
import app.pagebinding.PricingView
import app.pricing3.DisplayStyle
import app.pricing3.PlanPeriod
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import pl.lanvovio.dietandtraining.ui.navigation.BaseNavigationActivity
import resources.R

abstract class BaseModernPricingFragment : PresenterFragment<PricingView>(), PricingView,
        PricingPageFragment.ProductSelectionListener {
    @Inject
    lateinit var presenter: PricingPresenter

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private var listener: StandardPricingListener? = null

    protected var binding: TabsPagerBinding? = null
    private var sessionState: MaterialDialog? = null

    override val titleRes: Int
        get() = R.string.pricing_title

    override val hostActivity: Activity
        get() = requireActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the back callback and attachPresenter, because presenter is
        // lateinit and reading it before injection throws.
        BaseApplication.getComponentFrom(requireContext())?.injectModernPricingFragment(this)
        attachListener()
        // The callback is tied to this fragment's lifecycle and created enabled, so while the
        // fragment is active a back press is consumed here instead of doing the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.checkSpecialOffer()
            }
        })

        attachPresenter(presenter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding stays null unless a subclass assigns it in onCreateView, and in that case the
        // retry button on the network error view reloads products.
        presenter.initBilling()
        binding?.networkError?.actionButton?.setOnClickListener { presenter.loadProducts() }
    }

    override fun onResume() {
        super.onResume()
        presenter.resumeBilling()
    }

    override fun onStop() {
        // Billing is destroyed on every stop. A later onResume only calls resumeBilling, while
        // initBilling runs again only when the view is recreated.
        presenter.destroyBilling()
        super.onStop()
    }

    private fun attachListener() {
        // A failed cast is rethrown as ClassCastException with the activity's name, so a wrong
        // host fails in onCreate rather than later when an offer is accepted.
        try {
            listener = requireActivity() as StandardPricingListener
        } catch (e: Exception) {
            throw ClassCastException(requireActivity().toString() + " must implement StandardPricingListener")
        }

    }

    override fun clearLoading() {
        binding?.networkError?.root?.visibility = View.GONE
    }

    override fun showNetworkError() {
        binding?.networkError?.root?.visibility = View.VISIBLE
    }

    override fun showConsumeError() {
        showErrorDialog(getString(R.string.label_transaction_failed))
    }

    override fun showRemoteMessage(message: String?) {
    }

    /**
     * Stores the presenter's loading dialog in sessionState and hands it back, so the presenter
     * can keep and later dismiss it.
     */
    override var loadingDialog: MaterialDialog?
        get() = sessionState
        set(loadingDialog) {
            sessionState = loadingDialog
        }

    override fun showSkuLoadError() {

    }

    override fun showDiscountOffer() {
        listener?.onOfferAccepted()
    }

    /**
     * Taking the special offer path closes the whole host activity with RESULT_CANCELED.
     */
    override fun showSpecialOffer() {
        hostActivity.setResult(Activity.RESULT_CANCELED)
        hostActivity.finish()
    }

    override fun showEmptyState() {
        binding?.emptyView?.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        // Hiding fades the empty view out over 100 ms, while showing it makes it visible at once.
        binding?.emptyView?.animateAlpha(false, 100L)
    }

    override fun showProductsLoaded() {
        // Starts the body fully transparent and fades it in over 500 ms. Passing a null listener
        // removes any listener left on the view's shared animator.
        binding?.bodyLayout?.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(500).setListener(null)
        }
    }

    override fun closeView() {
        hostActivity.finishWithOk()
    }

    protected fun showErrorDialog(message: String) {
        val activity = hostActivity
        // No dialog is shown when the activity is already finishing, so no dialog gets attached to
        // an activity that is going away.
        if (!activity.isFinishing) {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.error_dialog_title)
                    .setMessage(message)
                    .show()
        }
    }

    val isBackToPreviousView: Boolean
        get() = arguments != null && requireArguments().getBoolean(EXTRA_BACK_TO_PREVIOUS_VIEW, false)

    private val selectedPlan: DisplayStyle?
        get() = arguments?.getSerializable(EXTRA_SELECTED_PLAN) as? DisplayStyle

    private val designStyle: PlanPeriod?
        get() = (arguments?.getSerializable(EXTRA_DESIGN_STYLE) as? PlanPeriod)

    override fun showProductCategories(productCategories: List<ProductCategory>) {
        // Any design style other than MODERN, including a missing one, leaves the pager without an
        // adapter and the tabs empty.
        if (designStyle == PlanPeriod.MODERN) {
            // designStyle!! is non-null here because it compared equal to MODERN just above. The
            // getter reads the arguments again on each access.
            binding?.viewPager?.adapter = PricingPagerAdapter(childFragmentManager, productCategories, designStyle!!)
            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Each page change passes the new position to the presenter and restyles the
                    // tabs to match.
                    presenter.onActivationResultChanged(position)
                    binding?.tabLayout?.styleTab(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            // Picks the starting tab: COMPLEX opens tab 0, SEPARATE opens tab 1, and null or any
            // other value falls back to tab 0.
            val selectedTabIndex = when (selectedPlan) {
                DisplayStyle.COMPLEX -> 0
                DisplayStyle.SEPARATE -> 1
                else -> 0
            }

            binding?.viewPager?.currentItem = selectedTabIndex

            // Spaces in category names become line breaks, so "Pro Plan" shows on two lines. At
            // least two categories are required, because names[1] throws with fewer.
            val names = productCategories.asSequence().map { it.name }.toList().asSequence().map { it.replace(" ", "\n") }.toList()
            binding?.tabLayout?.configureTab(names[0], names[1])
            binding?.tabLayout?.styleTab(binding?.viewPager?.currentItem ?: 0)

            binding?.viewPager?.setPageTransformer(true, FadePageTransformer())
            // Passes the starting tab to the presenter through handleActivationResult, a different
            // call from the onActivationResultChanged made on page changes.
            presenter.handleActivationResult(binding?.viewPager?.currentItem ?: 0)
        }
    }

    data class ProductCategory(val name: String, val products: List<ProductPlanItem>)

    /**
     * Builds one PricingPageFragment per category, tagged with the style and its position. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
     */
    inner class PricingPagerAdapter(
            fm: FragmentManager,
            private val items: List<ProductCategory>,
            private val style: PlanPeriod)
        : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = items.size

        override fun getItem(position: Int): PricingPageFragment {
            return PricingPageFragment.newInstance(items[position].products, PageBinding(style, position))
        }

        override fun getPageTitle(position: Int): String = items[position].name

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages instead of keeping
            // existing ones.
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun onProductSelected(productPlanItem: ProductPlanItem) {
        // Picking a product starts the purchase right away, with no separate confirm step.
        presenter.selectProduct(productPlanItem)
        presenter.purchaseSelectedItem()
    }

    override fun showPaymentSuccess() {
        navigateBack()
    }

    open fun navigateBack() {
        // On success the activity finishes with OK when EXTRA_BACK_TO_PREVIOUS_VIEW was set.
        // Otherwise the dashboard activity is started and this activity stays open.
        if (isBackToPreviousView) {
            hostActivity.finishWithOk()
        } else {
            startActivity(BaseNavigationActivity.newIntentForDashboard(requireContext()))
        }
    }

    open fun TabLayout.configureTab(leftTabName: String, rightTabName: String) {
    }

    open fun TabLayout.styleTab(selectedTab: Int) {
    }

    companion object {
        @Suppress("MemberVisibilityCanBePrivate")
        const val EXTRA_BACK_TO_PREVIOUS_VIEW = "extra_back_to_previous_view"

        @Suppress("MemberVisibilityCanBePrivate")
        const val EXTRA_SELECTED_PLAN = "extra_selected_plan"

        @Suppress("MemberVisibilityCanBePrivate")
        const val EXTRA_DESIGN_STYLE = "extra_design_style"

        fun interface StandardPricingListener {
            fun onOfferAccepted()
        }
    }
}
