/*
 * Declares a GraphQL query with no variables that fetches the current user (`me`) with its id,
 * creation and birth dates and a nested `videoWorkout` count, and converts responses to and from
 * typed objects. Every `parse` overload ends in `SimpleOperationResponseParser`, which uses
 * `responseFieldMapper` to call `Data.map`, which calls `Me.map` and then `VideoWorkout.map`. Each
 * `map` reads fields by position from its class's `RESPONSE_FIELDS`. Each `marshaller` writes the
 * same fields back at the same indices, so the two directions mirror each other. Request bodies
 * are built by `OperationRequestBodyComposer` from this object, its query text and its empty
 * variables.
 */
package app.generated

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

class UserInfoQuery() : Query<UserInfoQuery.Data, UserInfoQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's data type and its wrapped type are the same class, so the parsed value is passed
     * through unchanged, including null.
     */
    override fun wrapData(`data`: Data?): Data? = data

    /**
     * Each response reader is handed to `Data.map`, which is the root of the mapping chain.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.map(it) }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to `autoPersistQueries = false` and `withQueryDocument = true`, so the body always
     * carries the full minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same defaults as the overload above, but uses `ScalarTypeAdapters.DEFAULT` in place of
     * adapters supplied by the caller.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<UserInfoQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are written into an okio `Buffer`, which is a `BufferedSource`, so this overload
     * reuses the source-based parse above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<UserInfoQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<UserInfoQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<UserInfoQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The query takes no arguments, so it reports the shared empty variables object.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = "23d5469dd4ee9a51d02f1cb5dfd8c6acf7298f35fd4ebf1e00190e00c3ab20a5"

    /**
     * Root of the response; `me` is nullable because its field descriptor is declared optional
     * (the fourth argument, `true`).
     */
    class Data(
        val me: Me?
    ) : Operation.Data {
        /**
         * Writes `me` under field index 0; when `me` is null, a null object is written for that
         * field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeObject(RESPONSE_FIELDS[0], me?.marshaller())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (me != other.me) return false
            return true
        }

        /**
         * Returns 0 when `me` is null, which keeps it consistent with `equals` treating two null
         * values as equal.
         */
        override fun hashCode(): Int = me?.hashCode() ?: 0

        override fun toString(): String = "Data(me=$me)"

        companion object {
            /**
             * Index 0 is shared by `map` and `marshaller`; the response name and field name are
             * both `me`, with no arguments or conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Data {
                // `readObject` runs the lambda with a reader scoped to the nested `me` object and
                // yields null when the field is null. The inner `reader` shadows the outer one,
                // which is why the warning is suppressed.
                val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
                    Me.map(reader)
                }
                return Data(
                    me = me
                )
            }
        }
    }

    /**
     * One user record; only `__typename` is non-null, matching the only descriptor below that is
     * declared non-optional.
     */
    class Me(
        val __typename: String,
        val id: Int?,
        val created: DateWrapper?,
        val birthDate: DateWrapper?,
        val videoWorkout: VideoWorkout?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false
            if (__typename != other.__typename) return false
            if (id != other.id) return false
            if (created != other.created) return false
            if (birthDate != other.birthDate) return false
            if (videoWorkout != other.videoWorkout) return false
            return true
        }

        /**
         * Standard 31-multiplier combination over the same five fields that `equals` compares,
         * with each null field contributing 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (created?.hashCode() ?: 0)
            result = 31 * result + (birthDate?.hashCode() ?: 0)
            result = 31 * result + (videoWorkout?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "Me(__typename=$__typename, id=$id, created=$created, birthDate=$birthDate, videoWorkout=$videoWorkout)"

        companion object {
            /**
             * Order matters: 0 `__typename`, 1 `id`, 2 `created` (DATETIME), 3 `birthDate` (DATE),
             * 4 `videoWorkout`. Both `map` and `marshaller` index this array by position, so any
             * reordering must be made in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forCustomType("created", "created", null, true,
                    CustomType.DATETIME, null),
                ResponseField.forCustomType("birthDate", "birthDate", null, true,
                    CustomType.DATE, null),
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): Me {
                // `!!` throws a NullPointerException if the response has no `__typename`, because
                // this field is declared non-optional.
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                // The cast is needed because `readCustomType` takes a `CustomTypeField`. The
                // scalar adapters passed to `parse` must turn the DATETIME value into a
                // `DateWrapper`.
                val created = reader.readCustomType<DateWrapper>(RESPONSE_FIELDS[2] as
                        ResponseField.CustomTypeField)
                // Same as `created`, but through the DATE custom type.
                val birthDate = reader.readCustomType<DateWrapper>(RESPONSE_FIELDS[3] as
                        ResponseField.CustomTypeField)
                val videoWorkout = reader.readObject<VideoWorkout>(RESPONSE_FIELDS[4]) { reader ->
                    VideoWorkout.map(reader)
                }
                return Me(
                    __typename = typename,
                    id = id,
                    created = created,
                    birthDate = birthDate,
                    videoWorkout = videoWorkout
                )
            }
        }

        /**
         * Mirrors `map`, writing each field at the same index so that a marshalled `Me` can be
         * read back with `map`.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], id)
            it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, created)
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, birthDate)
            it.writeObject(RESPONSE_FIELDS[4], videoWorkout?.marshaller())
        }
    }

    /**
     * Nested object under `me`; `workoutsDone` is nullable because its descriptor is optional.
     */
    class VideoWorkout(
        val __typename: String,
        val workoutsDone: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoWorkout) return false
            if (__typename != other.__typename) return false
            if (workoutsDone != other.workoutsDone) return false
            return true
        }

        /**
         * For example, `__typename` "A" (hash 65) and `workoutsDone` 3 give 31*65+3 = 2018; a null
         * count adds 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (workoutsDone?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "VideoWorkout(__typename=$__typename, workoutsDone=$workoutsDone)"

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("workoutsDone", "workoutsDone", null, true, null)
            )

            @Suppress("NAME_SHADOWING")
            fun map(reader: ResponseReader): VideoWorkout {
                // Fails with a NullPointerException when `__typename` is absent, as in `Me.map`.
                val typename = reader.readString(RESPONSE_FIELDS[0])!!
                val workoutsDone = reader.readInt(RESPONSE_FIELDS[1])
                return VideoWorkout(
                    __typename = typename,
                    workoutsDone = workoutsDone
                )
            }
        }

        /**
         * Writes the two fields in the order that `VideoWorkout.map` reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], workoutsDone)
        }
    }

    companion object {
        /**
         * `trimMargin` strips the leading `|` from each line, and the minifier then compacts the
         * text. The selection set here must match each class's `RESPONSE_FIELDS`, or `map` will
         * read fields the server never returns.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query UserInfoQuery {
          |  me {
          |    __typename
          |    id
          |    created
          |    birthDate
          |    videoWorkout {
          |      __typename
          |      workoutsDone
          |    }
          |  }
          |}
          """.trimMargin())

        /**
         * Name that `name()` reports for this operation.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserInfoQuery"
        }
    }
}
