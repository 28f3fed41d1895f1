/*
 * Describes a GraphQL query for the "me" object's id and its wellbeing entry (date and level) on a
 * given date, in the shape the Apollo runtime expects. The constructor's date becomes the query's
 * single variable and is written as the custom DATE scalar. When a response arrives,
 * responseFieldMapper builds Data, which reads Me, which reads WellBeing, each through its own
 * FIELDS array. Each marshaller writes the same fields back at the same positions. The
 * composeRequestBody and parse overloads fill in defaults and delegate to Apollo's composer and
 * parser.
 */
package app.wellbeing2

import app.api.type.CustomType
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
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

data class WellbeingQuery(
    val date: DateWrapper,
) : Query<WellbeingQuery.Data, WellbeingQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId(); it identifies this exact query text, so it must stay paired
         * with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "6cc9df12f1161d1dc97432750cb3390916490bbb60f3878a771cb2fa95315e06"
        /**
         * The margin-stripped text is minified once when the companion is initialised, and every
         * instance returns this same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |query WellbeingQuery(${'$'}date: Date!) {
                |  me {
                |    __typename
                |    id
                |    wellBeing(date: ${'$'}date) {
                |      __typename
                |      date
                |      level
                |    }
                |  }
                |}
                """.trimMargin()
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "WellbeingQuery"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            // The key must match the $date variable declared in QUERY_DOCUMENT.
            map["date"] = this@WellbeingQuery.date
            return map
        }

        // Writing with CustomType.DATE makes the scalar adapter registered for that type decide
        // how the DateWrapper is serialised.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("date", CustomType.DATE, this@WellbeingQuery.date)
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * Data and the wrapped type are the same class, so the parsed value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Entry point for parsing: the runtime hands over a reader for the root object, and Data's
     * invoke operator does the reading.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data(it) }

    data class Data (
        val me: Me?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(FIELDS[0], me?.marshaller())
            }

        companion object {
            /**
             * Both the marshaller and invoke address this field as FIELDS[0]. Because me is
             * optional, a null object in the response yields Data(me = null).
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    responseName = "me", fieldName = "me",
                    arguments = null, optional = true, conditions = null
                )
            )

            operator fun invoke(reader: ResponseReader) = Data(
                    me = reader.readObject(FIELDS[0]) { Me(it) }

            )
        }
    }

    data class Me (
        val __typename: String,
        val id: Int?,
        val wellBeing: WellBeing?,
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeInt(FIELDS[1],
                    id)
                writer.writeObject(FIELDS[2], wellBeing?.marshaller())
            }

        companion object {
            /**
             * Indices 0, 1 and 2 are used by both marshaller and invoke. The wellBeing arguments
             * map binds that field's date argument to the operation's date variable.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName =
                    "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null),
                ResponseField.forInt(
                    responseName = "id",
                    fieldName =
                    "id",
                    arguments = null,
                    optional = true,
                    conditions = null),
                ResponseField.forObject(
                    responseName = "wellBeing",
                    fieldName =
                    "wellBeing",
                    arguments = mapOf("date" to mapOf(
                        "kind" to
                            "Variable",
                        "variableName" to "date")),
                    optional = true,
                    conditions =
                    null))

            /**
             * __typename is declared non-optional, so the !! throws if the reader returns null for
             * it; id and wellBeing may be null.
             */
            operator fun invoke(reader: ResponseReader): Me = with(reader){
                Me(
                    __typename = readString(FIELDS[0])!!,
                    id = readInt(FIELDS[1]),
                    wellBeing = readObject(FIELDS[2],
                        {
                            WellBeing(it)
                        })
                 )
            }
        }
    }

    data class WellBeing (
        val __typename: String,
        val date: DateWrapper?,
        val level: Int?,
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0],
                    __typename)
                // The cast is needed because writeCustom takes a CustomTypeField; FIELDS[1] is
                // built with forCustomType, so it holds.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, date)
                writer.writeInt(FIELDS[2], level)
            }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(responseName = "__typename",
                    fieldName
                    = "__typename", arguments = null, optional = false, conditions =
                        null),
                ResponseField.forCustomType(responseName = "date", fieldName = "date",
                    arguments = null, optional = true, scalarType =
                    CustomType.DATE, conditions = null),
                ResponseField.forInt(responseName = "level", fieldName = "level",
                    arguments = null, optional = true, conditions =
                        null))

            /**
             * The arguments are positional and must follow the constructor order __typename, date,
             * level; the date goes through the adapter for CustomType.DATE.
             */
            operator fun invoke(reader: ResponseReader):
                    WellBeing = with(reader){

                WellBeing(readString(FIELDS[0])!!,
                    readCustomType<DateWrapper>(FIELDS[1] as ResponseField.CustomTypeField)
                            , readInt(FIELDS[2]))

            }
        }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean,
        withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults: no automatic persisted queries, with the query text included.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Every other parse overload ends here; the JSON response is parsed and mapped through
     * responseFieldMapper.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<WellbeingQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<WellbeingQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<WellbeingQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<WellbeingQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
}
