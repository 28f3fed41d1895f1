/*
 * Defines a GraphQL query with no variables that fetches the `__typename` and `workoutDays` of
 * `videoWorkout`. Each `workoutDays` entry is read as the `DATE` custom scalar into a
 * `DateWrapper`. When parsing, `SimpleOperationResponseParser` calls `DataMapper`, which runs
 * `Data.invoke` and then `VideoWorkout.invoke`. Each `invoke` reads fields by their index in its
 * companion `fields` array. The marshallers write the same fields in the same order. The overloads
 * without adapters use `ScalarTypeAdapters.DEFAULT`, so decoding `DATE` values depends on the
 * adapters the caller passes in.
 */
package app.activeprogram

import app.api.type.CustomType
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

class WorkoutDatesQuery : Query<WorkoutDatesQuery.Data, WorkoutDatesQuery.Data, Operation.Variables> {

    override fun name(): OperationName = operationName

    /**
     * Fixed identifier of this operation, sent instead of the document text when persisted queries
     * are used.
     */
    override fun operationId() =
        "9a030e01eff9f7c3f83feadb8845462664c77eebb55e9b04e84b2f0c6ca3598f"

    override fun queryDocument(): String = queryDocument

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

    /**
     * `Data` is both the raw and the wrapped type, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Without explicit flags, the body skips persisted-query mode and always carries the full
     * document text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<WorkoutDatesQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a `Buffer` so that parsing goes through the `BufferedSource` path with
     * the same adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<WorkoutDatesQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<WorkoutDatesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<WorkoutDatesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    data class VideoWorkout(
        val __typename: String,
        val workoutDays: List<DateWrapper?>?
    ) {

        // Writes in the same order as `fields`, and each list item, null or not, is passed to the
        // `DATE` adapter.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(fields[0], __typename)
            writer.writeList(fields[1], workoutDays) { items, listItemWriter ->
                items?.forEach { item ->
                    listItemWriter.writeCustom(CustomType.DATE, item)
                }
            }

        }

        companion object {
            /**
             * Index 0 is the required `__typename` and index 1 is the optional list. Both `invoke`
             * and `marshaller` use these positions, so reordering the array breaks both.
             */
            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("workoutDays", "workoutDays", null, true, null)
            )

            fun invoke(reader: ResponseReader): app.activeprogram.WorkoutDatesQuery.VideoWorkout {
                // `__typename` is declared non-optional, so a response without it throws here.
                val typename = reader.readString(fields[0])!!
                // Each element goes through the `DATE` scalar adapter, and an absent list stays
                // null.
                val workoutDays = reader.readList(fields[1]) { reader ->
                    reader.readCustomType<DateWrapper>(CustomType.DATE)
                }

                return app.activeprogram.WorkoutDatesQuery.VideoWorkout(
                    __typename = typename,
                    workoutDays = workoutDays
                )
            }
        }

    }

    data class Data(
        val videoWorkout: app.activeprogram.WorkoutDatesQuery.VideoWorkout?
    ) : Operation.Data {

        /**
         * A null `videoWorkout` writes a null object instead of calling a nested marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(fields[0], videoWorkout?.marshaller())
        }

        companion object {
            private val fields = arrayOf(
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            fun invoke(reader: ResponseReader): app.activeprogram.WorkoutDatesQuery.Data {
                // The nested reader is used only when the object is present, and a missing object
                // yields null.
                val videoWorkout = reader.readObject<app.activeprogram.WorkoutDatesQuery.VideoWorkout>(fields[0]) {
                    app.activeprogram.WorkoutDatesQuery.VideoWorkout.invoke(it)
                }

                return app.activeprogram.WorkoutDatesQuery.Data(videoWorkout = videoWorkout)
            }
        }

    }

    /**
     * This is the root mapper returned by `responseFieldMapper`, and it builds `Data` from the
     * top-level reader.
     */
    class DataMapper() : ResponseFieldMapper<Data> {


        override fun map(responseReader: ResponseReader): Data = Data.invoke(reader = responseReader)

    }

    companion object {
        private val operationName: OperationName = object : OperationName {
            override fun name(): String = "WorkoutDatesQuery"
        }

        /**
         * The document is minified once, when the class loads. It is sent whenever a request
         * includes the document.
         */
        private val queryDocument: String = QueryDocumentMinifier.minify(
            """
            query WorkoutDatesQuery {
              videoWorkout {
                __typename
                workoutDays
              }
            }
            """.trimIndent()
        )
    }

}
