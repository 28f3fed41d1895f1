/*
 * Loads product plans through the base repository's cached query and maps the query's data into
 * product plan items.
 */
package payment

import javax.inject.Inject

import app.data.ApiDataSource
import app.data.CachedRepository
import app.productplan.ProductPlanMapper
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import shop.products.ProductsQuery

class ProductsRepository @Inject constructor(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    fun getProducts(): Observable<List<ProductPlanItem>> =
        query(ProductsQuery()).map { response ->
            (response.data as ProductsQuery.Data?)?.let { ProductPlanMapper.toProductPlanItems(it) }
        }

}
