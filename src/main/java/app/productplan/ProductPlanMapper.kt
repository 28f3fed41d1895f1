/*
 * Turns a products query's sale variants into ProductPlanItems that carry only the purchase id,
 * with type and category left null.
 */
package app.productplan

import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import shop.products.ProductsQuery

object ProductPlanMapper {
    fun toProductPlanItems(data: ProductsQuery.Data): List<ProductPlanItem> {
        // A missing sale or variant list gives an empty list rather than an error.
        val variants = data.sale?.productVariants ?: return emptyList()
        return variants.map {
            val purchaseId = it.purchaseId
            ProductPlanItem(purchaseId, type = null, category = null)
        }
    }
}
