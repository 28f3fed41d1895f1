/*
 * Runs a pricing screen whose presenter drives the UI through the view methods here. On creation
 * the fragment injects its dependencies, requires the host activity to act as its back listener,
 * sends system back presses to the presenter and attaches the presenter. Once the view exists it
 * asks for products, and the presenter then switches loading, retry and content states and may
 * call showProductCategories, which builds a tabbed pager. Page changes and plan picks from child
 * pages flow back to the presenter. Finishing either closes the host or opens the main activity,
 * depending on an argument flag.
 */
package pl.lanvovio.dietandtraining.ui.pricing.modern

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.mvp.PresenterFragment
import callback.PricingCallbacks
import com.google.android.material.tabs.TabLayout
import com.maxxnation.workout_for_men.R
import databinding.FragmentModernPricingBinding
import di.Injector
import javax.inject.Inject
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import pl.lanvovio.dietandtraining.ui.main.MainActivity
import pricingmodel.DesignStyle
import pricingmodel.PlanType
import pricingmvp.ModernPricingPresenter
import pricingmvp.ModernPricingView
import pricingmvp.PricingPageConfig
import transformer.PricingPageTransformer
import ui.Coordinator
import util.animateVisibility
import util.closeScreen

/**
 * Acting as the page listener means a plan chosen on any child page arrives in onPlanSelected.
 */
abstract class ModernPricingBaseFragment : PresenterFragment<ModernPricingView>(), ModernPricingView, ModernPricingPageFragment.PageListener {

    override var callbacks: PricingCallbacks? = null

    @Inject
    lateinit var presenter: ModernPricingPresenter

    @Inject
    lateinit var coordinator: Coordinator

    protected var binding: FragmentModernPricingBinding? = null

    override fun getProgressMessageRes(): Int {
        return R.string.label_login_progress
    }

    override fun finishCanceled() {
        getHostActivity().setResult(Activity.RESULT_CANCELED)
        getHostActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because presenter and coordinator are lateinit and the steps
        // below read presenter.
        Injector.component().inject(this)

        // Fails with ClassCastException unless the host activity implements Listener, so
        // notifyBack always has a listener to call.
        requireListener()

        // Tied to this fragment's lifecycle, so back presses reach the presenter instead of the
        // default handling only while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })

        attachPresenter(presenter)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation. If binding is still null at this point, the retry button
        // gets no click listener.
        presenter.loadProducts()

        binding?.retryLayout?.retryButton?.setOnClickListener { v -> onRetryClick(v) }
    }

    override fun onDestroy() {
        // The presenter is disposed before the fragment finishes its own teardown.
        presenter.dispose()
        super.onDestroy()
    }

    override fun closePricing(): Unit? {
        closeScreen(getHostActivity())
        return Unit
    }

    override fun finishPurchase(): Unit? {
        // When the back-to-previous flag is set, only the host closes; otherwise the main activity
        // is started on top of it.
        if (isBackToPreviousView) {
            closeScreen(getHostActivity())
        } else {
            startActivity(MainActivity.createIntent(baseActivity!!))
        }
        return Unit
    }

    /**
     * These hooks do nothing here; subclasses override them to label and highlight tabs.
     */
    open fun TabLayout.configureTabs(leftTabName: String, rightTabName: String) {}

    open fun TabLayout.selectTab(tabIndex: Int) {}

    override fun showProductCategories(productCategories: List<ProductCategory>) {
        // For any other or missing design style, nothing is built.
        if (designStyle == DesignStyle.MODERN) {
            binding?.viewPager?.let { viewPager ->
                viewPager.adapter = PricingPagerAdapter(childFragmentManager, productCategories, designStyle!!)
            }

            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
            // On each page change the presenter is notified and the tab row is kept in step with
            // the pager.
            binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    presenter.onPageSelected(position)

                    binding?.let { b ->
                        if (b.tabLayout != null) {
                            b.tabLayout.selectTab(position)
                        }
                    }
                }
            })

            // SEPARATE opens the second page (index 1); any other or missing plan opens the first.
            binding?.viewPager?.setCurrentItem(if (selectedPlan == PlanType.SEPARATE) 1 else 0)

            // Tab titles are split onto separate lines
            val names: List<String> = productCategories.map(ProductCategory::name).map { name ->
                name.replace(" ", "\n")
            }

            // Needs at least two categories, and only the first two names are used; for example
            // "Full Body" becomes "Full\nBody".
            binding?.tabLayout?.let { it.configureTabs(names[0], names[1]) }

            binding?.tabLayout?.let { it.selectTab(binding?.viewPager?.currentItem ?: 0) }

            // The true flag draws pages in reverse order so the transformer can overlap them.
            binding?.viewPager?.setPageTransformer(true, PricingPageTransformer())

            // The starting index is also passed explicitly, for example 1 when the plan is
            // SEPARATE.
            presenter.setInitialPage(binding?.viewPager?.currentItem ?: 0)
        }
    }

    override fun openUrl(url: String) {}

    override fun showTransactionFailed() {
        val error = getString(R.string.label_transaction_failed)
        showError(error)
    }

    override fun showContent() {
        // Fades the content in from fully transparent over 500 ms; clearing the listener drops any
        // listener set on the animator before.
        binding?.content?.let { view ->
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate()
                    .alpha(1f)
                    .setDuration(500)
                    .setListener(null)
        }
    }

    override fun hideLoading() {
        // Hiding is animated over 100 ms, while showLoading makes the view appear at once.
        binding?.loadingView?.let { animateVisibility(it, false, 100) }
    }

    override fun showLoading() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    override fun notifyBack() {
        listener?.onBack()
    }

    override fun showRetry() {
        binding?.retryLayout?.root?.let { a -> a.visibility = View.VISIBLE }
    }

    override fun hideRetry() {
        binding?.retryLayout?.root?.let { a -> a.visibility = View.GONE }
    }

    override fun refreshView() {

    }

    private fun onRetryClick(v: View) {
        presenter.retry()
    }

    /**
     * The plan is recorded as selected before its purchase is requested.
     */
    override fun onPlanSelected(plan: ProductPlanItem) {
        presenter.selectPlan(plan)
        presenter.purchaseSelectedPlan()
    }

    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    protected fun showError(message: String) {
        val activity: Activity = getHostActivity()
        // No dialog is shown once the activity is finishing.
        if (!activity.isFinishing) {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .show()
        }
    }

    private var listener: Listener? = null

    private fun requireListener() {
        try {
            this.listener = requireActivity() as Listener
        } catch (e: Exception) {
            throw ClassCastException(requireActivity().toString() + " must implement StandardPricingListener")
        }
    }

    private val selectedPlan: PlanType?
        get() {
            val args = arguments
            // Returns null when there are no arguments or the stored value is not a PlanType.
            return if (args != null) args.getSerializable("extra_selected_plan") as? PlanType else null
        }

    private val designStyle: DesignStyle?
        get() {
            val args = arguments
            return if (args != null) args.getSerializable("extra_design_style") as? DesignStyle else null
        }

    val isBackToPreviousView: Boolean
        get() {
            val args = arguments
            // False when arguments are absent or the flag was never set.
            return args != null && requireArguments().getBoolean("extra_back_to_previous_view", false)
        }

    companion object {
        interface Listener {

            fun onBack()

        }
    }

    data class ProductCategory(val name: String, val products: List<ProductPlanItem>)

    // Behavior 1: only the current page fragment is resumed
    inner class PricingPagerAdapter(fm: FragmentManager, private val items: List<ProductCategory>, private val style: DesignStyle) : FragmentPagerAdapter(fm, 1) {

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Each position gets a new page with that category's products and a config carrying the
         * style and the page index.
         */
        override fun getItem(position: Int): ModernPricingPageFragment {
            return ModernPricingPageFragment.newInstance(items[position].products, PricingPageConfig(style, position))
        }

        override fun getPageTitle(position: Int): String {
            return items[position].name
        }

        /**
         * POSITION_NONE makes the pager rebuild every page after a data change instead of keeping
         * the existing ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return androidx.viewpager.widget.PagerAdapter.POSITION_NONE
        }

    }

}
