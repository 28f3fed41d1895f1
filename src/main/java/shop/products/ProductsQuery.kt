/*
 * Defines a GraphQL query without arguments that fetches a sale and its product variants, together
 * with the Kotlin types its response is read into and written back out from. Request bodies are
 * built by passing this operation to OperationRequestBodyComposer, which uses the minified
 * document, the operation name and the empty variables. Response bytes go through the parse
 * overloads into SimpleOperationResponseParser, and responseFieldMapper() supplies a
 * ResponseMapper that calls Data.map, which calls Sale.map and then ProductVariant.map. Each
 * nested type has a private fields array, and its map and marshaller must use the same indices
 * into that array.
 */
package shop.products

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ProductsQuery : Query<ProductsQuery.Data, ProductsQuery.Data, Operation.Variables> {

  /**
   * Returns a fixed identifier constant, which is not derived from QUERY_DOCUMENT here.
   */
  override fun operationId(): String = "33897e788de18a06543058a68b80c90734a48cb166258d113c83a0886cbe419e"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = operationName

  /**
   * The query declares no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data serves as both the response type and the wrapped type, so the value passes through
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Uses the defaults of no automatic persisted queries and the query document included in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProductsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProductsQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT, as does the ByteString overload below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<ProductsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<ProductsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * sale is nullable because its ResponseField is declared optional.
   */
  data class Data(
    val sale: Sale?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null sale writes a null object for fields[0].
        writer.writeObject(fields[0], sale?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments are response name, field name, no arguments, optional set to true, and no
       * conditions.
       */
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forObject("sale", "sale", null, true, null)
      )

      /**
       * A null sale object in the response gives Data(sale = null) without calling Sale.map.
       */
      fun map(reader: ResponseReader): Data = Data(
        sale = reader.readObject(fields[0]) { Sale.map(it) }
      )
    }
  }

  data class Sale(
    val __typename: String,
    val productVariants: List<ProductVariant>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        // A null list is written as null, and each variant writes itself through its own
        // marshaller.
        writer.writeList(fields[1], productVariants) { `value`, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("productVariants", "productVariants", null, true, null)
      )

      /**
       * A missing __typename throws through !!. A null productVariants list stays null, but a null
       * element inside the list throws, so [{…}, null] fails to map.
       */
      fun map(reader: ResponseReader): Sale = Sale(
        __typename = reader.readString(fields[0])!!,
        productVariants = reader.readList(fields[1]) { listItemReader ->
          listItemReader.readObject { ProductVariant.map(it) }
        }?.map { it!! }
      )
    }
  }

  /**
   * Every field except __typename may be null, which matches the optional flags in the fields
   * array below.
   */
  data class ProductVariant(
    val __typename: String,
    val id: Int?,
    val variantName: String?,
    val name: String?,
    val purchaseId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(fields[0], __typename)
        writer.writeInt(fields[1], id)
        writer.writeString(fields[2], variantName)
        writer.writeString(fields[3], name)
        writer.writeString(fields[4], purchaseId)
      }
    }

    companion object {
      /**
       * Indices 0 to 4 here must line up with the writes in marshaller and the reads in map.
       */
      private val fields: kotlin.Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("variantName", "variantName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("purchaseId", "purchaseId", null, true, null)
      )

      fun map(reader: ResponseReader): ProductVariant = ProductVariant(
        __typename = reader.readString(fields[0])!!,
        id = reader.readInt(fields[1]),
        variantName = reader.readString(fields[2]),
        name = reader.readString(fields[3]),
        purchaseId = reader.readString(fields[4])
      )
    }
  }

  companion object {
    /**
     * trimMargin strips the leading "|" margins first, and then the minifier compacts the text
     * before it is sent.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetProductsQuery {
        |  sale {
        |    __typename
        |    productVariants {
        |      __typename
        |      id
        |      variantName
        |      name
        |      purchaseId
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    private val operationName: OperationName = object : OperationName {
      override fun name(): String = "GetProductsQuery"
    }
  }
}
