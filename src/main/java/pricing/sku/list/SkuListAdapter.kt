/*
 * Shows a list of purchasable product options and picks one of three row layouts for each
 * position, based on the promo variant and the option's trial length. Each row is bound with
 * whether it equals the listener's current selection. A click sends the option's purchase id and
 * subscription flag back to the listener. The strikethrough multiplier is read from preferences
 * only when the first strikethrough row is created, and injection runs at that same moment.
 */
package pricing.sku.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailsBaseBinding
import app.databinding.ExerciseStatsBinding
import app.databinding.TextRowsBinding
import javax.inject.Inject
import paywall.ProductOption
import pl.lanvovio.dietandtraining.BaseApplication
import network.PreferencesWrapper
import app.pricing3.PromoVariant

class SkuListAdapter constructor(
    private val theme: PromoVariant,
    private val items: List<ProductOption>,
    private val listener: Listener
) : RecyclerView.Adapter<SkuItemViewHolder>() {

    /**
     * Injection runs inside the lazy block, so preferences is set before it is read. The value
     * 1.15 is passed as the default.
     */
    private val strikethroughMultiplier: Double by lazy {
        BaseApplication.getComponentFrom(BaseApplication.requireInstance())?.inject(this)
        preferences.getDouble("pref_pricing_no_trial_price_strikethrough_multiplier", 1.15)
    }

    override fun onBindViewHolder(holder: SkuItemViewHolder, position: Int) {
        val item = items[position]
        // Items are never null, so a null selectedItem leaves every row unselected.
        holder.bind(item, item == listener.selectedItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuItemViewHolder {
        return when (viewType) {
            VIEW_TYPE_TRIAL -> TrialSkuViewHolder(TextRowsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_DEFAULT_NO_TRIAL -> StrikethroughSkuViewHolder(
                DetailsBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                strikethroughMultiplier
            )
            else -> PlainSkuViewHolder(ExerciseStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }.apply { itemView.setOnClickListener { onItemClick(this, it) } }
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (theme) {
            PromoVariant.BLACK_FRIDAY -> {
                // Black Friday options with a positive trial use the trial row, and a zero trial
                // uses the strikethrough row. Every other variant uses the plain row.
                if (items[position].product.saleProduct.trialDuration > 0) {
                    VIEW_TYPE_TRIAL
                } else {
                    VIEW_TYPE_DEFAULT_NO_TRIAL
                }
            }
            else -> VIEW_TYPE_PLAIN
        }
    }

    override fun getItemCount(): Int = items.size

    private fun onItemClick(holder: SkuItemViewHolder, view: View) {
        val item = items[holder.adapterPosition]

        val productId = item.product.purchaseId
        val isAvailable = item.product.saleProduct.isSubscription

        // The click is dropped when either the purchase id or the subscription flag is null.
        if (productId != null && isAvailable != null) {
            listener.onSkuSelected(productId, isAvailable, item)
        }
    }

    companion object {
        private const val VIEW_TYPE_PLAIN = 0
        private const val VIEW_TYPE_TRIAL = 1
        private const val VIEW_TYPE_DEFAULT_NO_TRIAL = 2

        interface Listener {
            fun onSkuSelected(sku: String, isAvailable: Boolean, item: ProductOption)
            val selectedItem: ProductOption?
        }
    }

    @Inject
    lateinit var preferences: PreferencesWrapper
}
