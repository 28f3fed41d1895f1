/*
 * Shows one pricing page: it injects its dependencies, inflates a data-bound layout and binds the
 * page model read from its arguments. Once the view exists, it binds the first product as the
 * page's item, and for the MODERN style it fills a horizontal product list that fades in. Tapping
 * a product in that list goes through the companion to notifyProductSelected, which hands it to
 * the parent fragment. The three link buttons map to a LinkType, and openLinkPage turns that into
 * a host URL shown in a web view. Both lifecycle methods read the "extra_payment_model" and
 * "extra_payment_items" arguments that newInstance writes, so the fragment should be built through
 * it.
 */
package app.pagebinding

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.databinding.PricingPageBinding
import app.databinding.PriceBinding
import app.generated.R
import app.mvp.MvpView
import app.mvp.PresenterFragment
import app.pricing3.PlanPeriod
import app.routing.HostManager
import app.routing.KnowledgeRoutes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import javax.inject.Inject
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import pl.lanvovio.dietandtraining.ui.webview.WebViewActivity

/**
 * A simple PricingPageFragment subclass.
 * Use the [PricingPageFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PricingPageFragment : PresenterFragment<MvpView>() {

    @Inject
    lateinit var navigator: AnalyticsTracker
    /**
     * Assigned in onCreateView and read again in onViewCreated and animateProgramList, so it must
     * not be touched before the view is created.
     */
    private lateinit var binding: PricingPageBinding
    @Inject
    lateinit var hostManager: HostManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        val ctx: Context = requireContext()
        // Injection runs before the click listeners are set, so hostManager is in place before any
        // link button can be tapped.
        val app = BaseApplication.getComponentFrom(ctx)
        val injector = app
        injector?.inject(this)
        binding = PricingPageBinding.inflate(inflater, container, false)
        // Each listener goes through a companion helper that only picks the LinkType for
        // openLinkPage.
        binding.termsButton.setOnClickListener { Companion.onTermsClick(this, it) }
        binding.privacyPolicyButton.setOnClickListener { Companion.onPolicyClick(this, it) }
        binding.paymentInfoButton.setOnClickListener { Companion.onPaymentClick(this, it) }
        val args = arguments
        // When the argument is missing, the model is bound as null and the layout gets no page
        // data.
        val item = args?.getParcelable("extra_payment_model") as PageBinding?
        binding.setModel(item)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // The as? cast yields null for a missing or foreign value, which then skips all item
        // binding below.
        val item = if (args != null) args.getParcelable<Parcelable>("extra_payment_model") as? PageBinding else null
        // The product list is read only when a model exists, since without one nothing further is
        // bound.
        val items = if (item != null) {
            val args = arguments
            if (args != null) args.getParcelableArrayList<ProductPlanItem>("extra_payment_items") else null
        } else {
            null
        }
        // A missing or empty list leaves the page with only the model bound, with no item and no
        // program list.
        if (items == null || items.isEmpty()) {
            return
        }
        if (item != null) {
            // The page headline uses the first product; for example, with items [A, B, C], A is
            // bound here and all three go to the list.
            binding.setItem(items.get(0))
            // Only the MODERN style gets an adapter and animation; every other style leaves
            // programList unset.
            when (item.style) {
                PlanPeriod.MODERN -> animateProgramList(items)
                else -> {}
            }
            // Applies setItem and the model at once, instead of waiting for the next frame, so the
            // first draw already shows them.
            binding.executePendingBindings()
        }
    }

    private fun animateProgramList(programs: List<ProductPlanItem>): YoYo.YoYoString {
        binding.programList.setLayoutManager(
            LinearLayoutManager(
                binding.programList.getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.programList.setAdapter(ProductAdapter(programs))
        // The same constant is used for both the delay and the duration: the list waits 1000 ms,
        // then fades in from the left over another 1000 ms.
        return YoYo.with(Techniques.FadeInLeft)
            .delay(Companion.ANIMATION_DELAY)
            .duration(Companion.ANIMATION_DELAY)
            .playOn(binding.programList)
    }


    /**
     * Selection is dropped silently when there is no parent fragment or the parent does not
     * implement ProductSelectionListener.
     */
    private fun notifyProductSelected(product: ProductPlanItem) {
        if (parentFragment is ProductSelectionListener) (parentFragment as ProductSelectionListener).onProductSelected(
            product
        )
    }

    private fun openLinkPage(type: LinkType) {
        val ctx: Context = requireContext()
        // The when covers every LinkType, so a new link type needs its own branch here before it
        // compiles.
        val url: String = when (type) {
            LinkType.TERMS -> {
                hostManager.buildUrl(
                    KnowledgeRoutes.termsOfServicePath()
                )
            }
            LinkType.POLICY -> {
                hostManager.buildUrl(
                    KnowledgeRoutes.privacyPolicyPath()
                )
            }
            LinkType.PAYMENT -> {
                hostManager.buildUrl(KnowledgeRoutes.paymentInfoPath())
            }
        }
        startActivity(WebViewActivity.newIntent(ctx, url))
    }

    /**
     * Inner, so its view holders can reach the fragment's resources and its private selection
     * path.
     */
    inner class ProductAdapter constructor(private val items: List<ProductPlanItem>) :
        RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = PriceBinding.inflate(inflater)
            return ProductViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ProductViewHolder constructor(private val binding: PriceBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(product: ProductPlanItem) {
                binding.setItem(product)
                // Duration is divided by 30 using integer division: 90 gives 3 and 45 gives 1,
                // while anything under 30 gives 0. The same count picks the plural form and fills
                // the format argument.
                binding.durationText.setText(
                    resources.getQuantityString(
                        R.plurals.months,
                        product.duration / 30,
                        product.duration / 30
                    )
                )
                // The listener is set again on each bind, so a recycled holder always reports the
                // product it currently shows.
                binding.itemContainer.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onItemClick(product, v)
                    }
                })
                binding.executePendingBindings()
            }

            private fun onItemClick(product: ProductPlanItem, v: View) {
                // Reaches the fragment's private notifyProductSelected through the companion,
                // using the outer fragment instance.
                PricingPageFragment.Companion.onProductSelected(this@PricingPageFragment, product)
            }
        }
    }

    /**
     * Implemented by a parent fragment that wants to receive taps on products in the program list.
     */
    interface ProductSelectionListener {
        fun onProductSelected(product: ProductPlanItem)
    }

    companion object {
        /**
         * Milliseconds, as YoYo's delay and duration expect; used for both of them.
         */
        private const val ANIMATION_DELAY = 1000.toLong()

        fun newInstance(
            items: List<ProductPlanItem>,
            model: PageBinding
        ): PricingPageFragment {
            val fragment = PricingPageFragment()
            val args = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList requires one.
            // Both keys must match the ones the lifecycle methods read.
            args.putParcelableArrayList("extra_payment_items", ArrayList(items))
            args.putParcelable("extra_payment_model", model)
            fragment.arguments = args
            return fragment
        }

        private fun onProductSelected(
            pricingPageFragment: PricingPageFragment,
            product: ProductPlanItem
        ) {
            pricingPageFragment.notifyProductSelected(product)
        }

        private fun onTermsClick(pricingPageFragment: PricingPageFragment, v: View) {
            pricingPageFragment.openLinkPage(LinkType.TERMS)
        }

        private fun onPolicyClick(pricingPageFragment: PricingPageFragment, v: View) {
            pricingPageFragment.openLinkPage(LinkType.POLICY)
        }

        private fun onPaymentClick(pricingPageFragment: PricingPageFragment, v: View) {
            pricingPageFragment.openLinkPage(LinkType.PAYMENT)
        }

        /**
         * Each value maps to one path from KnowledgeRoutes in openLinkPage.
         */
        enum class LinkType {
            TERMS,
            POLICY,
            PAYMENT
        }
    }
}
