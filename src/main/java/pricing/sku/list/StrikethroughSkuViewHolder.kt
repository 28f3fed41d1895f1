/*
 * Binds a product option to the no-trial row, which shows the current price and a struck-through
 * higher price. The higher price is the current price times the multiplier the adapter passes in.
 */
package pricing.sku.list

import app.databinding.DetailsBaseBinding
import app.ext.setStrikethroughText
import app.generated.ResourceIds
import paywall.ProductOption

@Suppress("DEPRECATION")
class StrikethroughSkuViewHolder constructor(
    private val binding: DetailsBaseBinding,
    private val strikethroughMultiplier: Double
) : SkuItemViewHolder(binding.root) {

    override fun bind(item: ProductOption, selected: Boolean) {
        binding.setItem(item)
        binding.setSelected(selected)
        binding.container.isSelected = selected
        binding.valueOne.text =
            itemView.context.getString(ResourceIds.priceFormat, item.price.skuDetails?.priceCurrencyCode, item.price.skuDetails?.priceWithoutCurrency())
        updateStrikethroughPrice(item)
        binding.executePendingBindings()
    }

    private fun updateStrikethroughPrice(item: ProductOption) {
        // When skuDetails is null the struck text is cleared, so a recycled row does not keep the
        // previous option's price.
        item.price.skuDetails?.run {
            val withoutCurrency = priceWithoutCurrency()
            // The multiplied value is formatted with the same currency code. For example, a price
            // of 10 with a multiplier of 1.15 shows roughly 11.5 struck through.
            val strikethrough = itemView.context.getString(
                ResourceIds.priceFormat, priceCurrencyCode, withoutCurrency * strikethroughMultiplier
            )
            binding.valueTwo.setStrikethroughText(strikethrough)
        } ?: binding.valueTwo.setStrikethroughText("")
    }
}
