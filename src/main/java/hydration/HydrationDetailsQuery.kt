/*
 * Builds a GraphQL query for the hydrationDay of `me` on one date, and turns the reply into nested
 * immutable data classes. The instance holds the date. variablesObject exposes that date, and
 * VariablesMarshaller writes it as the DATE custom scalar when OperationRequestBodyComposer builds
 * the request body. On the reply path, parse hands the bytes to SimpleOperationResponseParser,
 * which calls responseFieldMapper. That walks Data, Me, HydrationDay, then Goal and Value. Each
 * nested class keeps a FIELDS array in its companion, and both its parse and its marshaller index
 * into that array, so the array order and the selections in QUERY_DOCUMENT must stay aligned.
 */
package hydration

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import app.api.type.CustomType
import app.api.type.VolumeUnit

data class HydrationDetailsQuery(
    val date: DateWrapper
) : Query<HydrationDetailsQuery.Data, HydrationDetailsQuery.Data, Operation.Variables> {
    /**
     * Returns a constant identifier for the operation, handed to the request composer with the
     * rest of the operation; it stays the same whatever date is set.
     */
    override fun operationId(): String {
        return "85ed9163481596e3457d1f0af4872500eed6783883619b803bc5fcff00364f88"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The only overload that lets the caller choose whether to ask for persisted-query handling
     * and whether to include the document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text is
     * always sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, but with ScalarTypeAdapters.DEFAULT in place of adapters
     * supplied by the caller.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload ends here: the parser reads the JSON envelope and builds Data through
     * responseFieldMapper, so any IOException from the source passes up to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<HydrationDetailsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they can reuse the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<HydrationDetailsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<HydrationDetailsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<HydrationDetailsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Returns the same variables object on every call, but its valueMap reads the date each time
     * it is called.
     */
    override fun variables(): Operation.Variables {
        return variablesObject
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseMapper()
    }


    companion object {
        /**
         * Inside the raw string, trimMargin strips everything up to each leading `|`, and `${'$'}`
         * yields a literal dollar sign so Kotlin does not interpolate `$date`. The selections here
         * must match the FIELDS arrays below: me, hydrationDay(date:), and then goal and value,
         * each with unit and value.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                |query HydrationDetailsQuery(${'$'}date: Date!) {
              |  me {
              |    __typename
              |    hydrationDay(date: ${'$'}date) {
              |      __typename
              |      goal {
              |        __typename
              |        unit
              |        value
              |      }
              |      value {
              |        __typename
              |        unit
              |        value
              |      }
              |    }
              |  }
              |}
            """.trimMargin()
        )

        /**
         * Must equal the operation name declared inside QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "HydrationDetailsQuery"
            }
        }
    }

    /**
     * Data serves as both the raw and the wrapped type in the Query type parameters, so the data
     * is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    @Transient
    private val variablesObject = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The key "date" must match the `$date` variable in QUERY_DOCUMENT; a new map is built
            // on each call.
            return mutableMapOf<String, Any?>().apply {
                put("date", date)
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Passes the enclosing query so the marshaller reads its current date.
            return VariablesMarshaller(this@HydrationDetailsQuery)
        }
    }


    /**
     * Root of the reply; me is nullable because its field is declared optional.
     */
    data class Data(
        val me: Me?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When me is null, a null marshaller is passed, so a null is written for that
                    // field.
                    writer.writeObject(
                        FIELDS.get(0),
                        me?.marshaller()
                    )
                }

            }
        }


        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "me",
                    "me",
                    null,
                    true,
                    null
                )
            )

            /**
             * result is null when the reply carries no me object; otherwise Me.parse reads the
             * nested fields.
             */
            fun parse(reader: ResponseReader): Data {
                val result = reader.readObject(FIELDS.get(0)) { reader ->
                    Me.parse(reader)
                }

                return Data(
                    me = result
                )
            }
        }
    }


    /**
     * hydrationDay is nullable, so a date without a hydration day gives null here, not an
     * exception.
     */
    data class Me(
        val __typename: String,
        val hydrationDay: HydrationDay?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        FIELDS.get(0),
                        __typename
                    )
                    writer.writeObject(
                        FIELDS.get(1),
                        hydrationDay?.marshaller()
                    )
                }
            }
        }


        companion object {
            /**
             * The argument map marks hydrationDay's date argument as coming from the operation
             * variable named date, not from a literal value.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "hydrationDay",
                    "hydrationDay",
                    mapOf(
                        "date" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "date"
                        ),
                    ),
                    true,
                    null
                ),
            )

            fun parse(reader: ResponseReader): Me {
                // The `!!` throws a NullPointerException if __typename is missing, since the field
                // is declared non-optional.
                val __typename = reader.readString(FIELDS.get(0))!!
                val hydrationDay = reader.readObject(FIELDS.get(1)) { reader ->
                    HydrationDay.parse(reader)
                }

                return Me(
                    __typename = __typename,
                    hydrationDay = hydrationDay
                )
            }
        }
    }

    /**
     * goal and value are non-nullable, unlike every field of Goal and Value except __typename.
     */
    data class HydrationDay(
        val __typename: String,
        val goal: Goal,
        val value: Value
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        FIELDS.get(0),
                        __typename
                    )
                    writer.writeObject(
                        FIELDS.get(1),
                        goal.marshaller()
                    )
                    writer.writeObject(
                        FIELDS.get(2),
                        value.marshaller()
                    )
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "goal",
                    "goal",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "value",
                    "value",
                    null,
                    false,
                    null
                )
            )

            fun parse(reader: ResponseReader): HydrationDay {
                val __typename = reader.readString(FIELDS.get(0))!!
                // The `!!` turns a null goal into a NullPointerException, so a reply without a
                // goal aborts the whole parse.
                val goal = reader.readObject(FIELDS.get(1)) { reader ->
                    Goal.parse(reader)
                }!!
                val value = reader.readObject(FIELDS.get(2)) { reader ->
                    Value.parse(reader)
                }!!

                return HydrationDay(
                    __typename = __typename,
                    goal = goal,
                    value = value
                )
            }
        }
    }

    /**
     * Goal and Value share the same shape and code and differ only in the field they are read
     * from.
     */
    data class Goal(
        val __typename: String,
        val unit: VolumeUnit?,
        val value: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        FIELDS.get(0),
                        __typename
                    )
                    // Writes the enum back as its rawValue string, matching how parse reads the
                    // unit as a plain string.
                    writer.writeString(
                        FIELDS.get(1),
                        unit?.rawValue
                    )
                    writer.writeDouble(
                        FIELDS.get(2),
                        value
                    )
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "unit",
                    "unit",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "value",
                    "value",
                    null,
                    true,
                    null
                )
            )

            fun parse(reader: ResponseReader): Goal {
                val __typename = reader.readString(FIELDS.get(0))!!
                // The enum arrives as a string and is converted only in the constructor call
                // below, so a null unit stays null without calling safeValueOf.
                val unit = reader.readString(FIELDS.get(1))

                // readDouble returns null when the value is absent. For example,
                // `{"__typename":"T","unit":null,"value":2.5}` gives Goal("T", null, 2.5).
                val value = reader.readDouble(FIELDS.get(2))

                return Goal(
                    __typename = __typename,
                    unit = if (unit != null) VolumeUnit.safeValueOf(unit) else null,
                    value = value
                )
            }
        }
    }

    data class Value(
        val __typename: String,
        val unit: VolumeUnit?,
        val value: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(
                        FIELDS.get(0),
                        __typename
                    )
                    // As in Goal, a null unit writes null rather than a raw value.
                    writer.writeString(
                        FIELDS.get(1),
                        unit?.rawValue
                    )
                    writer.writeDouble(
                        FIELDS.get(2),
                        value
                    )
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forEnum(
                    "unit",
                    "unit",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "value",
                    "value",
                    null,
                    true,
                    null
                )
            )

            fun parse(reader: ResponseReader): Value {
                // As in Goal, only __typename is forced non-null; unit and value may both be null.
                val __typename = reader.readString(FIELDS.get(0))!!
                val unit = reader.readString(FIELDS.get(1))
                val value = reader.readDouble(FIELDS.get(2))


                return Value(
                    __typename = __typename,
                    unit = if (unit != null) VolumeUnit.safeValueOf(unit) else null,
                    value = value
                )
            }
        }
    }

    /**
     * Entry point that the parser uses to start reading at the root Data object.
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.parse(responseReader)
        }

    }

    /**
     * Writes the date under the key "date" with CustomType.DATE, so the scalar adapter registered
     * for DATE converts the DateWrapper into its wire form.
     */
    private class VariablesMarshaller(
        private val query: HydrationDetailsQuery
    ) : InputFieldMarshaller {
        @Throws(IOException::class)
        override fun marshal(writer: InputFieldWriter) {
            writer.writeCustom(
                "date",
                CustomType.DATE,
                query.date
            )
        }
    }
}
