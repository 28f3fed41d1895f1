package payment

import app.data.ApiDataSource
import app.data.CachedRepository
import app.productplan.ProductPlanMapper
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import shop.products.ProductsQuery

class ProductsRepository(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    fun getProducts(): Observable<List<ProductPlanItem>> =
        query(ProductsQuery()).map { response ->
            (response.e() as ProductsQuery.Data?)?.let { ProductPlanMapper.toProductPlanItems(it) }
        }

}
