/*
 * Describes the sendWellbeing GraphQL mutation for the Apollo runtime: it carries a date and a
 * level, supplies the query document, operation id and name, and composes and parses request and
 * response bodies. Variables go out through VariablesMarshaller. Responses come back through
 * SimpleOperationResponseParser, which uses DataFieldMapper and the nested map functions to build
 * Data, then Me, SaveWellBeing, AsValidationException and Detail in that nesting. Each nested type
 * keeps a FIELDS array that its map and marshaller index by position, so the two must stay in step
 * with each other and with QUERY_DOCUMENT.
 */
package pl.lanvovio.dietandtraining.wellbeing

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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

/**
 * Equality, hashing and copy use only date and level, the constructor properties, so the variables
 * object below takes no part in them.
 */
data class SendWellbeingMutation(val date: DateWrapper, val level: Int) : Mutation<SendWellbeingMutation.Data, SendWellbeingMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new mutable map on each call, keyed by the same names the query document
        // declares as $date and $level.
        override fun valueMap() = mutableMapOf<String, Any?>().apply {
            put("date", date)
            put("level", level)
        }

        // Marshalling is delegated to VariablesMarshaller, which writes the same two values with
        // their GraphQL types.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@SendWellbeingMutation)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes false for auto-persisted queries and true for including the query document, the same
     * flags composeRequestBody() uses with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Every parse overload ends here, and the generic parser builds Data through
     * responseFieldMapper().
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<SendWellbeingMutation.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data and the wrapped result type are the same class here, so the data is returned unchanged,
     * null included.
     */
    override fun wrapData(data: SendWellbeingMutation.Data?) = data

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Wraps the bytes in an okio Buffer so they reach the BufferedSource overload. For example,
     * parse(bytes) goes to parse(bytes, DEFAULT), then here, then to
     * SimpleOperationResponseParser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<SendWellbeingMutation.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<SendWellbeingMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<SendWellbeingMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseFieldMapper(): ResponseFieldMapper<SendWellbeingMutation.Data> = DataFieldMapper()

    override fun variables(): Operation.Variables = variables

    /**
     * Top-level response object. Its single field is declared optional in FIELDS, so Data can hold
     * a null me.
     */
    data class Data(val me: Me?) : Operation.Data {

        /**
         * Writes me back under FIELDS[0], and a null me passes a null marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(SendWellbeingMutation.Data.Companion.FIELDS[0], me?.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )
            /**
             * Reads field 0 with MeReader, so the index must match the FIELDS order.
             */
            fun map(reader: ResponseReader) = SendWellbeingMutation.Data(
                me = reader.readObject(SendWellbeingMutation.Data.Companion.FIELDS[0], MeReader)
            )
        }
    }

    data class Me(val __typename: String, val saveWellBeing: SendWellbeingMutation.SaveWellBeing?) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SendWellbeingMutation.Me.Companion.FIELDS[0], __typename)
            writer.writeObject(SendWellbeingMutation.Me.Companion.FIELDS[1], saveWellBeing?.marshaller())
        }

        companion object {
            /**
             * FIELDS[1] records that saveWellBeing takes its date and level arguments from the
             * operation variables of the same names, matching the query document. Renaming either
             * variable means changing it here, in valueMap and in VariablesMarshaller.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("saveWellBeing", "saveWellBeing", mapOf(
                    "date" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "date"
                    ),
                    "level" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "level"
                    )
                ), true, null)
            )

            /**
             * The !! makes a null __typename throw NullPointerException instead of building a Me,
             * while saveWellBeing may be null.
             */
            fun map(reader: ResponseReader) = SendWellbeingMutation.Me(
                __typename = reader.readString(SendWellbeingMutation.Me.Companion.FIELDS[0])!!,
                saveWellBeing = reader.readObject(SendWellbeingMutation.Me.Companion.FIELDS[1], SaveWellBeingReader)
            )
        }
    }

    /**
     * asValidationException carries the fields selected under the ValidationException type
     * condition and is nullable.
     */
    data class SaveWellBeing(val __typename: String, val asValidationException: SendWellbeingMutation.AsValidationException?) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SendWellbeingMutation.SaveWellBeing.Companion.FIELDS[0], __typename)
            // writeFragment takes no ResponseField of its own. The fragment's marshaller writes
            // its fields next to this object's __typename, matching the inline fragment in the
            // query document.
            writer.writeFragment(asValidationException?.marshaller())
        }

        companion object {
            /**
             * FIELDS[1] reuses the __typename key with a ValidationException type condition, which
             * readFragment consults when reading the fragment.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ValidationException"))))
            )

            /**
             * Reads the typename first, then the fragment through AsValidationExceptionReader, and
             * a null __typename throws at the !!.
             */
            fun map(reader: ResponseReader) = SendWellbeingMutation.SaveWellBeing(
                __typename = reader.readString(SendWellbeingMutation.SaveWellBeing.Companion.FIELDS[0])!!,
                asValidationException = reader.readFragment(SendWellbeingMutation.SaveWellBeing.Companion.FIELDS[1], AsValidationExceptionReader)
            )
        }
    }

    /**
     * Every field except __typename is nullable, as is each element of messages and details,
     * mirroring the optional flags in FIELDS.
     */
    data class AsValidationException(val __typename: String, val code: Int?, val messages: List<String?>?, val details: List<SendWellbeingMutation.Detail?>?) {

        /**
         * MessagesWriter and DetailsWriter write nothing for a null list and pass null entries
         * through.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SendWellbeingMutation.AsValidationException.Companion.FIELDS[0], __typename)
            writer.writeInt(SendWellbeingMutation.AsValidationException.Companion.FIELDS[1], code)
            writer.writeList(SendWellbeingMutation.AsValidationException.Companion.FIELDS[2], messages, MessagesWriter)
            writer.writeList(SendWellbeingMutation.AsValidationException.Companion.FIELDS[3], details, DetailsWriter)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("code", "code", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null),
                ResponseField.forList("details", "details", null, true, null)
            )

            /**
             * Reads the four fields by index. Messages items are read as strings, and details
             * items are read as objects via DetailItemReader and then Detail.map.
             */
            fun map(reader: ResponseReader) = SendWellbeingMutation.AsValidationException(
                __typename = reader.readString(SendWellbeingMutation.AsValidationException.Companion.FIELDS[0])!!,
                code = reader.readInt(SendWellbeingMutation.AsValidationException.Companion.FIELDS[1]),
                messages = reader.readList(SendWellbeingMutation.AsValidationException.Companion.FIELDS[2], MessageItemReader),
                details = reader.readList(SendWellbeingMutation.AsValidationException.Companion.FIELDS[3], DetailItemReader)
            )
        }
    }

    /**
     * One entry of a ValidationException's details: an optional fieldName with its own optional
     * messages.
     */
    data class Detail(val __typename: String, val fieldName: String?, val messages: List<String?>?) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(SendWellbeingMutation.Detail.Companion.FIELDS[0], __typename)
            writer.writeString(SendWellbeingMutation.Detail.Companion.FIELDS[1], fieldName)
            writer.writeList(SendWellbeingMutation.Detail.Companion.FIELDS[2], messages, MessagesWriter)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fieldName", "fieldName", null, true, null),
                ResponseField.forList("messages", "messages", null, true, null)
            )

            /**
             * Follows the same rule as the other map functions: __typename must be present, and
             * the rest may be null.
             */
            fun map(reader: ResponseReader) = SendWellbeingMutation.Detail(
                __typename = reader.readString(SendWellbeingMutation.Detail.Companion.FIELDS[0])!!,
                fieldName = reader.readString(SendWellbeingMutation.Detail.Companion.FIELDS[1]),
                messages = reader.readList(SendWellbeingMutation.Detail.Companion.FIELDS[2], MessageItemReader)
            )
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID = "274127739e5d7de935ff4611d261ed46dd1ea6c7300a40855fda344448932575"
        /**
         * Kotlin's \$ escapes keep literal $ signs for the GraphQL variables, and minify runs
         * once, when the companion object is initialized.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation sendWellbeing(\$date: Date!, \$level: Int!) {\n  me {\n    __typename\n    saveWellBeing(date: \$date, level: \$level) {\n      __typename\n      ... on ValidationException {\n        code\n        messages\n        details {\n          __typename\n          fieldName\n          messages\n        }\n      }\n    }\n  }\n}")
        /**
         * Single name object shared by every instance and returned by name().
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "sendWellbeing"
        }
    }
}
