/*
 * Describes a GraphQL query for the Apollo runtime that fetches the current user's video-workout
 * calendar between two dates, each entry holding a date and an optional day status. The outer
 * class supplies the query text, operation name, fixed identifier and the two date variables, and
 * delegates request building and response parsing to Apollo helpers. Parsing flows from
 * responseFieldMapper into Data.map, which descends through Me, VideoWorkout and WorkoutsCalendar.
 * Each of these reads its FIELDS array by index, and each marshaller writes the same fields back
 * in the same order. Dates pass through the DATE custom scalar adapter in the given
 * ScalarTypeAdapters.
 */
package app.generated

import app.api.type.DayStatus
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

/**
 * As a data class, two queries with equal dateFrom and dateTo compare equal, and both values feed
 * the variables object below.
 */
data class DailyPlanTimelineQuery(val dateFrom: DateWrapper, val dateTo: DateWrapper) :
        Query<DailyPlanTimelineQuery.Data, DailyPlanTimelineQuery.Data, Operation.Variables> {
    override fun operationId(): kotlin.String {
        return operationId
    }

    override fun queryDocument(): kotlin.String {
        return QUERY_DOCUMENT
    }

    /**
     * Apollo's composer uses autoPersistQueries and withQueryDocument to decide whether the body
     * carries the query text, the persisted-query id, or both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * When arguments are omitted, these overloads fall back to no auto-persisting, the full query
     * text, and ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the byte overloads reuse the BufferedSource parser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The runtime calls this mapper with a reader positioned at the response data, and the mapper
     * hands off to Data.map.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data>{
        return ResponseFieldMapper.invoke { responseReader -> Data.map(responseReader) }
    }

    /**
     * The data and view types are the same class here, so parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data?{
        return data
    }

    @Transient
    private val variables =
            object : Operation.Variables() {
                override fun marshaller(): InputFieldMarshaller {
                    // Both dates are converted through the DATE scalar adapter when written, while
                    // valueMap below exposes the raw DateWrapper values.
                    return InputFieldMarshaller.invoke { rw ->
                        rw.writeCustom("dateFrom", CustomType.DATE, dateFrom)
                        rw.writeCustom("dateTo", CustomType.DATE, dateTo)
                    }
                }

                override fun valueMap(): MutableMap<kotlin.String, kotlin.Any> {
                    val result = mutableMapOf<kotlin.String, kotlin.Any>()
                    result["dateFrom"] = dateFrom
                    result["dateTo"] = dateTo
                    return result
                }
            }

    override fun variables(): Operation.Variables = variables

    data class Data(
        val me: Me?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(FIELDS[0], me?.marshaller())
            }
        }

        companion object {
            /**
             * The marshaller and map rely on this index order, so inserting a field shifts every
             * FIELDS[n] reference in the class.
             */
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            fun map(reader: ResponseReader): Data {
                // Because me is optional, a null object in the response yields Data(me = null)
                // without calling Me.map.
                val me = reader.readObject<Me>(FIELDS[0]) { reader -> Me.map(reader) }

                return Data(me = me)
            }
        }
    }

    data class Me(
        val __typename: kotlin.String,
        val videoWorkout: VideoWorkout?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], videoWorkout?.marshaller())
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            fun map(reader: ResponseReader): Me {
                // __typename is declared non-optional, so a missing value throws
                // NullPointerException here instead of producing a partial Me.
                val __typename = reader.readString(FIELDS[0])!!
                val videoWorkout = reader.readObject<VideoWorkout>(FIELDS[1]) { reader -> VideoWorkout.map(reader) }

                return Me(__typename = __typename, videoWorkout = videoWorkout)
            }
        }
    }

    data class VideoWorkout(
        val __typename: kotlin.String,
        val workoutsCalendar: List<WorkoutsCalendar>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                // A null list is written as null, and a non-null list writes one object per
                // element.
                writer.writeList(FIELDS[1], workoutsCalendar) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value.marshaller())
                    }
                }
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("workoutsCalendar", "workoutsCalendar", mapOf<kotlin.String, Any>(
                    "dateFrom" to mapOf<kotlin.String, Any>(
                        "kind" to "Variable",
                        "variableName" to "dateFrom"),
                    "dateTo" to mapOf<kotlin.String, Any>(
                        "kind" to "Variable",
                        "variableName" to "dateTo")
                ), true, null)
            )

            fun map(reader: ResponseReader): VideoWorkout {
                val __typename = reader.readString(FIELDS[0])!!
                // Each item is read as an object, and the !! map then makes any null element
                // throw, while a null list stays null; for example, [entry, null] fails rather
                // than yielding one entry.
                val workoutsCalendar = reader.readList<WorkoutsCalendar>(FIELDS[1]) { reader ->
                    reader.readObject<WorkoutsCalendar> { reader -> WorkoutsCalendar.map(reader) }
                }?.map { it!! }

                return VideoWorkout(__typename = __typename,workoutsCalendar =  workoutsCalendar)
            }
        }
    }

    data class WorkoutsCalendar(
        val __typename: kotlin.String,
        val workoutDate: DateWrapper,
        val status: DayStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                // forCustomType builds a CustomTypeField, so this cast holds for FIELDS[1].
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, workoutDate)
                // The status is written as its raw enum string, or null when absent.
                writer.writeString(FIELDS[2], status?.rawValue)
            }
        }

        companion object {
            private val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("workoutDate", "workoutDate", null, false, CustomType.DATE, null),
                ResponseField.forEnum("status", "status", null, true, null)
            )

            fun map(reader: ResponseReader): WorkoutsCalendar {
                val __typename = reader.readString(FIELDS[0])!!
                // workoutDate is required, so a null after adapter conversion throws.
                val workoutDate = reader.readCustomType<DateWrapper>(FIELDS[1] as ResponseField.CustomTypeField)!!
                // DayStatus.safeValueOf runs only when a string is present, so a missing status
                // stays null.
                val status = reader.readString(FIELDS[2])?.let { DayStatus.safeValueOf(it) }

                return WorkoutsCalendar(__typename = __typename, workoutDate = workoutDate, status = status)
            }
        }
    }


    companion object {
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "DailyPlanTimeline"
        }
        /**
         * QueryDocumentMinifier collapses the whitespace of this multi-line text once, and
         * queryDocument() then returns the result.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query DailyPlanTimeline(\$dateFrom: Date!, \$dateTo: Date!) {\n" +
                "  me {\n" +
                "    __typename\n" +
                "    videoWorkout {\n" +
                "      __typename\n" +
                "      workoutsCalendar(dateFrom: \$dateFrom, dateTo: \$dateTo) {\n" +
                "        __typename\n" +
                "        workoutDate\n" +
                "        status\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")
        /**
         * This fixed identifier is returned by operationId(), which the request composer reads.
         */
        private const val operationId: String = "ff59d5600b3ba3f2f9ff0f06891755d3faed4fc5381c0595b92d60f10fb639c8"
    }
}
