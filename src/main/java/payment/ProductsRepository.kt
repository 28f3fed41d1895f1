package payment

import app.data.ApiDataSource
import app.data.CachedRepository
import app.productplan.ProductPlanMapper
import kg.l_2
import pl.lanvovio.dietandtraining.core.model.ProductPlanItem
import shop.products.ProductsQuery

class ProductsRepository(dataSource: ApiDataSource) : CachedRepository(dataSource) {

    fun getProducts(): l_2<List<ProductPlanItem>> =
        query(ProductsQuery()).G { response ->
            (response.e() as ProductsQuery.Data?)?.let { ProductPlanMapper.toProductPlanItems(it) }
        }

}
