/*
 * Common base for the price rows, so the adapter can bind any layout through one call.
 */
package pricing.sku.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import paywall.ProductOption

abstract class SkuItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ProductOption, selected: Boolean)
}
