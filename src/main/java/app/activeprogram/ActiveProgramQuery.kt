/*
 * Defines a GraphQL query that fetches the active program of the current video workout, and how
 * its request body is built and its response is parsed. The parse overloads all end in
 * SimpleOperationResponseParser, which is given this operation and builds Data through
 * responseFieldMapper. Data reads VideoWorkout, which reads ActiveProgram, which reads its
 * Fragments and hands them to ProgramFragment.parse. Each nested class keeps a RESPONSE_FIELDS
 * array whose indexes its reader and its marshaller share, so reading and writing follow the same
 * field order.
 */
package app.activeprogram

import app.billing.ProgramFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the parsed type and the wrapped type, so wrapData passes the value through
 * unchanged.
 */
class ActiveProgramQuery : Query<ActiveProgramQuery.Data, ActiveProgramQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    // The query takes no variables.
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ActiveProgramResponseMapper()

    /**
     * The two flags choose whether the body carries persisted-query data keyed by OPERATION_ID,
     * the full query document, or both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to the full document with no persisted-query data.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<ActiveProgramQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so they take the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ActiveProgramQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default scalar adapters, because the query declares no custom scalars to map.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<ActiveProgramQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<ActiveProgramQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Root of the response tree. It is null when the server returns no videoWorkout.
     */
    data class Data(
        val videoWorkout: VideoWorkout?
    ) : Operation.Data {
        // Writes null for the field when videoWorkout is absent. Otherwise the nested marshaller
        // writes its object.
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    videoWorkout?.marshaller()
                )
            }

        companion object {
            /**
             * A single optional object field. The true argument marks it as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "videoWorkout",
                    "videoWorkout",
                    null,
                    true,
                    null
                )
            )

            /**
             * The nested reader builds a VideoWorkout only when the field is present. A missing
             * field gives Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { reader -> VideoWorkout(reader) }
                )
        }
    }

    data class VideoWorkout(
        val __typename: String,
        val activeProgram: ActiveProgram?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    activeProgram?.marshaller()
                )
            }

        companion object {
            /**
             * __typename is required (optional = false), while activeProgram is optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "activeProgram",
                    "activeProgram",
                    null,
                    true,
                    null
                )
            )

            /**
             * The non-null assertion makes parsing throw when __typename is missing, rather than
             * building a VideoWorkout with a null type name.
             */
            operator fun invoke(reader: ResponseReader): VideoWorkout =
                VideoWorkout(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader -> ActiveProgram(reader) }
                )
        }
    }

    /**
     * fragments holds the program fields, which are read at this object's own level rather than
     * nested under a key.
     */
    data class ActiveProgram(
        val __typename: String,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer, so its fields merge into this object
                // instead of forming a child object.
                fragments.marshaller().marshal(writer)
            }

        data class Fragments(
            val programFragment: ProgramFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller =
                ResponseFieldMarshaller { writer ->
                    writer.writeFragment(programFragment.marshaller())
                }

            companion object {
                /**
                 * A fragment field keyed on __typename with no type conditions.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                /**
                 * The result is asserted non-null, so a fragment that reads as null makes parsing
                 * fail with an exception.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                    Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { reader -> ProgramFragment.parse(reader) }!!
                    )
            }
        }

        companion object {
            /**
             * Only index 0, the required __typename, is read and written by this class.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads __typename first, then passes the same reader to Fragments, because the
             * fragment's fields sit beside __typename in the response.
             */
            operator fun invoke(reader: ResponseReader): ActiveProgram =
                ActiveProgram(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader))
        }
    }

    companion object {
        /**
         * The GraphQL document of this query.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query ActiveProgramQuery {\n  videoWorkout {\n    __typename\n    activeProgram {\n      __typename\n      ...ProgramFragment\n    }\n  }\n}\nfragment ProgramFragment on Program {\n  __typename\n  id\n  name\n  description\n  image\n  type\n  difficulty\n  tags {\n    __typename\n    ...TagFragment\n  }\n  instructors {\n    __typename\n    ...InstructorsFragment\n  }\n  filters {\n    __typename\n    ...FilterFragment\n  }\n  minDaysPerWeek\n  maxDaysPerWeek\n  lengthWeeks {\n    __typename\n    ...LengthWeeksFragment\n  }\n  averageDuration\n  maxDurationSeconds\n  restrictions\n  equipment {\n    __typename\n    ...EquipmentFragment\n  }\n}\nfragment TagFragment on ProgramTag {\n  __typename\n  name\n  id\n  identifier\n  position\n  icon\n  backgroundColor\n  options {\n    __typename\n    key\n    value\n  }\n}\nfragment InstructorsFragment on ProgramInstructor {\n  __typename\n  id\n  name\n  image\n  position\n}\nfragment FilterFragment on ProgramFilter {\n  __typename\n  id\n  name\n  group\n}\nfragment LengthWeeksFragment on ProgramLength {\n  __typename\n  minProgramLengthWeeks\n  maxProgramLengthWeeks\n}\nfragment EquipmentFragment on Equipment {\n  __typename\n  id\n  name\n  icon\n  thumbnail\n}"
        )

        /**
         * The GraphQL query operation ID, as a constant.
         */
        const val OPERATION_ID: String = "caacf31f94563761f81ed7534e3d9fef076d8f21391cca93b7acc63b31ec3b8b"

        /**
         * The operation name of this query.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name inside QUERY_DOCUMENT.
            override fun name(): String = "ActiveProgramQuery"
        }
    }
}
