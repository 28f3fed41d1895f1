/*
 * Binds one product option to the plain price row: it passes the item and its selection into the
 * data binding, marks the row as selected, and formats the price value with the store currency
 * code.
 */
package pricing.sku.list

import app.databinding.ExerciseStatsBinding
import app.generated.ResourceIds
import paywall.ProductOption

class PlainSkuViewHolder constructor(private val binding: ExerciseStatsBinding) : SkuItemViewHolder(binding.root) {

    @Suppress("DEPRECATION")
    override fun bind(item: ProductOption, selected: Boolean) {
        binding.setStats(item)
        binding.setEnabled(selected)
        binding.valueRow.isSelected = selected
        binding.valueFive.text = itemView.context.getString(
            ResourceIds.priceFormat,
            item.price.skuDetails?.priceCurrencyCode,
            item.price.value,
        )
        binding.executePendingBindings()
    }
}
