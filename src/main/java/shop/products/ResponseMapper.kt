/*
 * Adapts Apollo's mapper interface to ProductsQuery.Data.map so that ProductsQuery can read
 * responses.
 */
package shop.products

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import shop.products.ProductsQuery.Data

class ResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data.map(responseReader)
}
