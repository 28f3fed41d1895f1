/*
 * Defines a GraphQL query that asks the server's sale for two lists of product variants and maps
 * the JSON reply into Kotlin objects. Both lists share the optional promoCode; the first is
 * filtered by tag and the second by exitTag. The three Input properties feed a Variables object,
 * which lists them as a map and also writes them into the request, sending only those marked
 * defined. Request bodies come from passing the query itself to OperationRequestBodyComposer.
 * Replies go through SimpleOperationResponseParser into DataFieldMapper, which reads Data, then
 * Sale, then each Tag or ExitTag with its ProductVariant fragment, and every read type has a
 * marshaller that writes the same fields back in the same order.
 */
package productvariants

import app.billing.ProductVariant
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each argument defaults to Input.absent(), so a bare ProductVariantsQuery() leaves all three
 * variables out of the request instead of sending them as null.
 */
data class ProductVariantsQuery(
    val promoCode: Input<String> = Input.absent(),
    val tag: Input<String> = Input.absent(),
    val exitTag: Input<String> = Input.absent()
) : Query<ProductVariantsQuery.Data, ProductVariantsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs get a key, so an input that is defined with a null value still
        // appears here mapped to null, which is not the same as leaving it absent.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (promoCode.defined) {
                result["promoCode"] = promoCode.value
            }
            if (tag.defined) {
                result["tag"] = tag.value
            }
            if (exitTag.defined) {
                result["exitTag"] = exitTag.value
            }
            return result
        }

        // Writes the same keys under the same defined checks as valueMap, so a new variable has to
        // be added to both places to stay consistent.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (promoCode.defined) {
                    writer.writeString("promoCode", promoCode.value)
                }
                if (tag.defined) {
                    writer.writeString("tag", tag.value)
                }
                if (exitTag.defined) {
                    writer.writeString("exitTag", exitTag.value)
                }
            }
        }
    }

    /**
     * Fixed identifier string for this query document, used by the request composer when persisted
     * queries are enabled.
     */
    override fun operationId(): String =
            "648c4f6c57b2ebb939bb427240a4a99916c2e26287091f95ef8bd006e13d3617"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * No wrapping step, so the same Data type serves as both the raw and the wrapped result type.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataFieldMapper()

    override fun name(): OperationName = OPERATION_NAME

    /**
     * autoPersistQueries and withQueryDocument control whether the operationId and the full
     * QUERY_DOCUMENT go into the body; the shorter overloads below fix them to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ProductVariantsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString overloads copy the bytes into an okio Buffer and reuse the BufferedSource
     * path, and the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ProductVariantsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<ProductVariantsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<ProductVariantsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    class DataFieldMapper : ResponseFieldMapper<Data> {
        // Entry point the parser calls for the root "data" object; all further reading goes down
        // from Data.invoke.
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    data class Data(
        val sale: Sale?
    ) : Operation.Data {
        /**
         * When sale is null, a null marshaller is passed, so the field is written as null rather
         * than left out.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(selections[0], sale?.marshaller())
        }

        companion object {
            fun invoke(reader: ResponseReader): Data = reader.run {
                // readObject yields null when the response has "sale": null, which is allowed
                // because the selection below is marked nullable.
                val sale = readObject<Sale>(selections[0]) { reader ->
                    Sale.invoke(reader)
                }

                Data(
                    sale = sale
                )
            }

            /**
             * Arguments are response name, schema field name, no arguments, optional = true and no
             * conditions; the index in this array is what invoke and marshaller refer to.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("sale", "sale", null, true, null)
            )
        }
    }

    data class Sale(
        val __typename: String,
        val tags: List<Tag>?,
        val exitTags: List<ExitTag>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            // A null tags list makes the item lambda do nothing; otherwise each Tag writes itself
            // as one list element in order.
            writer.writeList(selections[1], tags) { value, listItemWriter ->
                value?.forEach { value_ ->
                    listItemWriter.writeObject(value_.marshaller())
                }
            }
            writer.writeList(selections[2], exitTags) { value, listItemWriter ->
                value?.forEach { value_ ->
                    listItemWriter.writeObject(value_.marshaller())
                }
            }
        }

        companion object {
            fun invoke(reader: ResponseReader): Sale = reader.run {
                // __typename is required, so a missing or null value throws NullPointerException
                // here.
                val __typename = readString(selections[0])!!
                // A null list stays null, but map { it!! } rejects null items, so a reply such as
                // "tags": [{...}, null] throws instead of yielding a shorter list.
                val tags = readList<Tag>(selections[1]) { reader ->
                    reader.readObject<Tag> { reader_ ->
                        Tag.invoke(reader_)
                    }
                }?.map { it!! }
                val exitTags = readList<ExitTag>(selections[2]) { reader ->
                    reader.readObject<ExitTag> { reader_ ->
                        ExitTag.invoke(reader_)
                    }
                }?.map { it!! }

                Sale(
                    __typename = __typename,
                    tags = tags,
                    exitTags = exitTags
                )
            }

            /**
             * Both lists read the same schema field productVariants under the aliases tags and
             * exitTags; promoCode feeds both, while the tag argument takes $tag for one and
             * $exitTag for the other, matching the query text.
             */
            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("tags", "productVariants", mapOf(
                    "promoCode" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "promoCode"
                            ),
                    "tag" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "tag"
                            )
                    ), true, null),
                    ResponseField.forList("exitTags", "productVariants", mapOf(
                    "promoCode" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "promoCode"
                            ),
                    "tag" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "exitTag"
                            )
                    ), true, null)
            )
        }
    }

    data class Tag(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            // Fragment fields are written into the same object as __typename, not nested,
            // mirroring how Fragments.invoke reads them from the same reader.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            fun invoke(reader: ResponseReader): Tag = reader.run {
                val __typename = readString(selections[0])!!
                // Reads the fragment from the same reader as the Tag itself, because a spread
                // fragment's fields sit flat in the Tag's JSON object.
                val fragments = Fragments.invoke(reader)

                Tag(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val productVariant: ProductVariant
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(productVariant.marshaller())
            }

            companion object {
                fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // readFragment hands the reader to ProductVariant.fromResponse; the !! turns a
                    // null result into a NullPointerException, so every Tag holds a
                    // ProductVariant.
                    val productVariant = readFragment<ProductVariant>(selections[0]) { reader ->
                        ProductVariant.fromResponse(reader)
                    }!!

                    Fragments(
                        productVariant = productVariant
                    )
                }

                private val selections: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Same shape and reading rules as Tag, but kept as its own type so items from the exitTags
     * alias stay apart from those in tags.
     */
    data class ExitTag(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(selections[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            fun invoke(reader: ResponseReader): ExitTag = reader.run {
                val __typename = readString(selections[0])!!
                val fragments = Fragments.invoke(reader)

                ExitTag(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            private val selections: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val productVariant: ProductVariant
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(productVariant.marshaller())
            }

            companion object {
                fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // As in Tag.Fragments, a null fragment result throws here, so every ExitTag
                    // holds a ProductVariant.
                    val productVariant = readFragment<ProductVariant>(selections[0]) { reader ->
                        ProductVariant.fromResponse(reader)
                    }!!

                    Fragments(
                        productVariant = productVariant
                    )
                }

                private val selections: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    companion object {
        /**
         * Returns the operation name that also appears in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ProductVariantsQuery"
        }

        /**
         * ${'$'} puts a literal dollar sign in the Kotlin raw string, where a bare $ would start a
         * template; trimMargin strips everything up to each |, and minify then compacts the
         * whitespace before the text is sent.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query ProductVariantsQuery(${'$'}promoCode: String, ${'$'}tag: String, ${'$'}exitTag: String) {
      |  sale {
      |    __typename
      |    tags: productVariants(promoCode: ${'$'}promoCode, tag: ${'$'}tag) {
      |      __typename
      |      ...ProductVariant
      |    }
      |    exitTags: productVariants(promoCode: ${'$'}promoCode, tag: ${'$'}exitTag) {
      |      __typename
      |      ...ProductVariant
      |    }
      |  }
      |}
      |fragment ProductVariant on SaleProductVariant {
      |  __typename
      |  id
      |  name
      |  variantName
      |  purchaseId
      |  shortPromo
      |  saleProduct {
      |    __typename
      |    type
      |    productCardTitle
      |    lengthLabel
      |    duration
      |    trialDuration
      |    isBestseller
      |    isSubscription
      |    shortDescription
      |    longDescription
      |    category {
      |      __typename
      |      name
      |    }
      |    price {
      |      __typename
      |      regular {
      |        __typename
      |        amount
      |        currency
      |      }
      |    }
      |    isSelected
      |    label {
      |      __typename
      |      text
      |      color
      |    }
      |  }
      |}
        """.trimMargin())
    }
}
