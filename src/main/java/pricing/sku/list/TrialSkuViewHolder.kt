/*
 * Binds a product option to the trial row, which shows the card title, the introductory price, and
 * a line that joins the regular price with the title. All prices come from the store details and
 * use the shared price format.
 */
package pricing.sku.list

import app.databinding.TextRowsBinding
import app.generated.ResourceIds
import paywall.ProductOption

@Suppress("DEPRECATION")
class TrialSkuViewHolder constructor(private val binding: TextRowsBinding) : SkuItemViewHolder(binding.root) {

    override fun bind(item: ProductOption, selected: Boolean) {
        binding.setItem(item)
        binding.setFlag(selected)
        binding.rowContainer.isSelected = selected
        binding.labelOne.text = binding.root.context.getString(ResourceIds.titleFormat, item.product.saleProduct.productCardTitle)
        binding.labelFour.text = itemView.context.getString(
            ResourceIds.priceFormat, item.price.skuDetails?.priceCurrencyCode,
            item.price.skuDetails?.introductoryPriceWithoutCurrency()
        )
        updatePriceAndSubtitle(item)
        binding.executePendingBindings()
    }


    private fun updatePriceAndSubtitle(item: ProductOption) {
        // The line is set to an empty string when the store details are missing, so a recycled row
        // does not keep the previous option's text.
        binding.labelFive.text = item.price.skuDetails?.let {
            val priceMatch = itemView.context.getString(
                ResourceIds.priceFormat, it.priceCurrencyCode,
                it.priceWithoutCurrency()
            )
            val priceWithSubtitle = itemView.context.getString(ResourceIds.priceWithTitle, priceMatch, item.product.saleProduct.productCardTitle)
            priceWithSubtitle
        } ?: ""
    }
}
