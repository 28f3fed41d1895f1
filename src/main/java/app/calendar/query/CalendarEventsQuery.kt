/*
 * Sends a GraphQL query for the calendar workout entries between two dates, then maps the JSON
 * reply into nested value classes: Data, then Me, then VideoWorkout, then a list of
 * WorkoutsCalendar, each of which may hold a Program and a Workout. Each nested class keeps a
 * private FIELDS array, and its parse and marshaller methods read and write those fields by index
 * in the same order. Request bodies are built by OperationRequestBodyComposer from this
 * operation's document, name and variables. Replies go through SimpleOperationResponseParser,
 * which calls responseFieldMapper to start parsing at Data.
 */
package app.calendar.query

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
import app.api.type.CustomType
import app.api.type.DayStatus

/**
 * A query is defined only by its two dates: equals, hashCode and toString all read just dateFrom
 * and dateTo.
 */
class CalendarEventsQuery(
    val dateFrom: DateWrapper,
    val dateTo: DateWrapper
) : Query<CalendarEventsQuery.Data, CalendarEventsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call. The keys must match the $dateFrom and $dateTo names
        // declared in QUERY_DOCUMENT.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["dateFrom"] = dateFrom
            result["dateTo"] = dateTo
            return result
        }

        // Both dates are written as CustomType.DATE, so turning a DateWrapper into JSON depends on
        // the ScalarTypeAdapters passed to composeRequestBody.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("dateFrom", CustomType.DATE, dateFrom)
                writer.writeCustom("dateTo", CustomType.DATE, dateTo)
            }
        }
    }

    /**
     * Hands the root reader to Data.parse, which walks the whole tree and creates every nested
     * object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { responseReader ->
            Data.parse(responseReader)
        }
    }

    /**
     * Data is both the raw and the wrapped type here, so the value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * This full overload forwards the caller's flags as they are. The two shorter overloads below
     * fix autoPersistQueries to false and withQueryDocument to true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * No custom adapters are supplied here, only ScalarTypeAdapters.DEFAULT, so the DATE variables
     * are written with whatever DEFAULT does for them.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Reads the response envelope from the stream and builds Data through responseFieldMapper. It
     * throws IOException if reading the source fails.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<CalendarEventsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload does the work.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<CalendarEventsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<CalendarEventsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<CalendarEventsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Order matters: a query whose two dates are swapped is not equal to this one unless both
     * dates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarEventsQuery) return false
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        return true
    }

    /**
     * With hypothetical hashes of 1 for dateFrom and 2 for dateTo, this gives 1*31+2 = 33.
     * Swapping the dates gives 2*31+1 = 63.
     */
    override fun hashCode(): Int {
        return dateFrom.hashCode() * 31 + dateTo.hashCode()
    }

    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun toString(): String {
        return "CalendarEventsQuery(" +
            "dateFrom=${dateFrom}, " +
            "dateTo=${dateTo})"
    }

    /**
     * Returns the same variables instance on every call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The __typename field is required, but videoWorkout may be null.
     */
    class Me(
        val typename: String,
        val videoWorkout: VideoWorkout?
    ) {
        /**
         * Writes fields in the same order as FIELDS, using the nested marshaller, or null when
         * there is no videoWorkout.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeObject(FIELDS[1], videoWorkout?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Me) return false
            if (typename != other.typename) return false
            if (videoWorkout != other.videoWorkout) return false
            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + (videoWorkout?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Me(" +
                "__typename=${typename}, " +
                "videoWorkout=${videoWorkout})"
        }

        companion object {
            /**
             * The fourth argument of each ResponseField is the optional flag. __typename is marked
             * non-optional, which matches the !! in parse.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("videoWorkout", "videoWorkout", null, true, null)
            )

            fun parse(reader: ResponseReader): Me {
                // Throws NullPointerException if the response has no __typename or it is null.
                val typename: String = reader.readString(FIELDS[0])!!
                // readObject gives null for a null field, so VideoWorkout.parse runs only when the
                // object is present.
                val videoWorkout: VideoWorkout? = reader.readObject(FIELDS[1]) { reader ->
                    VideoWorkout.parse(reader)
                }
                return Me(
                    typename = typename,
                    videoWorkout = videoWorkout
                )
            }
        }
    }

    class VideoWorkout(
        val typename: String,
        val workoutsCalendar: List<WorkoutsCalendar>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], typename)
                // If the list is null, the item loop writes nothing. Otherwise each item writes
                // its own object through its marshaller.
                writer.writeList(FIELDS[1], workoutsCalendar) { value, listItemWriter ->
                    if (value != null) {
                        for (item in value) {
                            listItemWriter.writeObject(item.marshaller())
                        }
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoWorkout) return false
            if (typename != other.typename) return false
            if (workoutsCalendar != other.workoutsCalendar) return false
            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + (workoutsCalendar?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "VideoWorkout(" +
                "__typename=${typename}, " +
                "workoutsCalendar=${workoutsCalendar})"
        }

        companion object {
            /**
             * The arguments map declares workoutsCalendar's arguments as references to the
             * operation variables named dateFrom and dateTo. Those names must stay in step with
             * valueMap and the query document.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                    "workoutsCalendar",
                    "workoutsCalendar",
                    /* arguments = */ mapOf(
                        "dateFrom" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "dateFrom"
                        ),
                        "dateTo" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "dateTo"
                        )
                    ),
                    true, null
                )
            )

            fun parse(reader: ResponseReader): VideoWorkout {
                val typename: String = reader.readString(FIELDS[0])!!
                // The list itself may be null. However, map with !! throws NullPointerException if
                // any single element comes back null.
                val workoutsCalendar: List<WorkoutsCalendar>? =
                    reader.readList(FIELDS[1]) { reader: ResponseReader.ListItemReader ->
                        reader.readObject { reader: ResponseReader ->
                            WorkoutsCalendar.parse(reader)
                        }
                    }?.map { it!! }
                return VideoWorkout(
                    typename = typename,
                    workoutsCalendar = workoutsCalendar
                )
            }
        }
    }

    /**
     * Only typename and workoutDate are required. Every other property is nullable, matching the
     * optional flags in FIELDS.
     */
    class WorkoutsCalendar(
        val typename: String,
        val workoutDate: DateWrapper,
        val status: DayStatus?,
        val program: Program?,
        val workout: Workout?,
        val exerciseCount: Int?,
        val workoutTime: Int?,
        val energyExpenditure: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], typename)
                // The cast works because FIELDS[1] is built with forCustomType. Reordering FIELDS
                // would make it throw ClassCastException.
                writer.writeCustom(FIELDS[1] as ResponseField.CustomTypeField, workoutDate)
                // The enum is sent back as its rawValue string, and a null status stays null.
                writer.writeString(FIELDS[2], status?.rawValue)
                writer.writeObject(FIELDS[3], program?.marshaller())
                writer.writeObject(FIELDS[4], workout?.marshaller())
                writer.writeInt(FIELDS[5], exerciseCount)
                writer.writeInt(FIELDS[6], workoutTime)
                writer.writeInt(FIELDS[7], energyExpenditure)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WorkoutsCalendar) return false
            if (typename != other.typename) return false
            if (workoutDate != other.workoutDate) return false
            if (status != other.status) return false
            if (program != other.program) return false
            if (workout != other.workout) return false
            if (exerciseCount != other.exerciseCount) return false
            if (workoutTime != other.workoutTime) return false
            if (energyExpenditure != other.energyExpenditure) return false
            return true
        }

        /**
         * A 31-multiplier chain over all eight properties, where each null property adds 0. Int
         * overflow wraps silently, which is harmless for hashing.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + workoutDate.hashCode()
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (program?.hashCode() ?: 0)
            result = 31 * result + (workout?.hashCode() ?: 0)
            result = 31 * result + (exerciseCount?.hashCode() ?: 0)
            result = 31 * result + (workoutTime?.hashCode() ?: 0)
            result = 31 * result + (energyExpenditure?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "WorkoutsCalendar(" +
                "__typename=${typename}, " +
                "workoutDate=${workoutDate}, " +
                "status=${status}, " +
                "program=${program}, " +
                "workout=${workout}, " +
                "exerciseCount=${exerciseCount}, " +
                "workoutTime=${workoutTime}, " +
                "energyExpenditure=${energyExpenditure})"
        }

        companion object {
            /**
             * parse and marshaller use these indexes 0 to 7, so any change in order or length must
             * be made in all three places together.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("workoutDate", "workoutDate", null, false, CustomType.DATE, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forObject("program", "program", null, true, null),
                ResponseField.forObject("workout", "workout", null, true, null),
                ResponseField.forInt("exerciseCount", "exerciseCount", null, true, null),
                ResponseField.forInt("workoutTime", "workoutTime", null, true, null),
                ResponseField.forInt("energyExpenditure", "energyExpenditure", null, true, null)
            )

            fun parse(reader: ResponseReader): WorkoutsCalendar {
                val typename: String = reader.readString(FIELDS[0])!!
                // The DATE custom type is turned into a DateWrapper by the reader's scalar
                // adapters. The !! throws if the date is missing.
                val workoutDate: DateWrapper =
                    reader.readCustomType<DateWrapper>(FIELDS[1] as ResponseField.CustomTypeField)!!
                // The enum comes in as a plain string, and DayStatus.safeValueOf decides how that
                // string maps to a DayStatus. A null string skips the call and leaves status null.
                val status: DayStatus? = reader.readString(FIELDS[2])?.let { DayStatus.safeValueOf(it) }
                // Both nested objects are optional, so readObject returns null and their parse is
                // skipped when the field is null.
                val program: Program? = reader.readObject(FIELDS[3]) { reader ->
                    Program.parse(reader)
                }
                val workout: Workout? = reader.readObject(FIELDS[4]) { reader ->
                    Workout.parse(reader)
                }
                // readInt returns null for null fields, so these three counts can each be absent
                // on their own.
                val exerciseCount: Int? = reader.readInt(FIELDS[5])
                val workoutTime: Int? = reader.readInt(FIELDS[6])
                val energyExpenditure: Int? = reader.readInt(FIELDS[7])
                return WorkoutsCalendar(
                    typename = typename,
                    workoutDate = workoutDate,
                    status = status,
                    program = program,
                    workout = workout,
                    exerciseCount = exerciseCount,
                    workoutTime = workoutTime,
                    energyExpenditure = energyExpenditure
                )
            }
        }
    }

    /**
     * All three properties are required, and parse enforces this with !!.
     */
    class Program(
        val typename: String,
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Program) return false
            if (typename != other.typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: with a typename hash t, id 5 and name hash n, the result is (t*31+5)*31+n.
            return (typename.hashCode() * 31 + id) * 31 + name.hashCode()
        }

        override fun toString(): String {
            return "Program(" +
                "__typename=${typename}, " +
                "id=${id}, " +
                "name=${name})"
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            fun parse(reader: ResponseReader): Program {
                val typename: String = reader.readString(FIELDS[0])!!
                // A null or missing id throws NullPointerException instead of producing a Program
                // with a default value.
                val id: Int = reader.readInt(FIELDS[1])!!
                val name: String = reader.readString(FIELDS[2])!!
                return Program(
                    typename = typename,
                    id = id,
                    name = name
                )
            }
        }
    }

    /**
     * Has the same shape as Program but is a separate class, so it matches the workout selection
     * and is parsed on its own.
     */
    class Workout(
        val typename: String,
        val id: Int,
        val name: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], typename)
                writer.writeInt(FIELDS[1], id)
                writer.writeString(FIELDS[2], name)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Workout) return false
            if (typename != other.typename) return false
            if (id != other.id) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same formula as Program.hashCode, but equals checks the class, so a Program
            // and a Workout never compare equal.
            return (typename.hashCode() * 31 + id) * 31 + name.hashCode()
        }

        override fun toString(): String {
            return "Workout(" +
                "__typename=${typename}, " +
                "id=${id}, " +
                "name=${name})"
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("name", "name", null, false, null)
            )

            fun parse(reader: ResponseReader): Workout {
                val typename: String = reader.readString(FIELDS[0])!!
                // As with Program, each required field has !!, so any null or missing value stops
                // the parse with NullPointerException.
                val id: Int = reader.readInt(FIELDS[1])!!
                val name: String = reader.readString(FIELDS[2])!!
                return Workout(
                    typename = typename,
                    id = id,
                    name = name
                )
            }
        }
    }

    /**
     * The root of the reply. Me is nullable, so a reply with a null me still parses into a Data
     * whose me is null.
     */
    class Data(
        val me: Me?
    ) : Operation.Data {
        /**
         * Writes the tree back out by calling each level's marshaller in turn, starting with Me.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(FIELDS[0], me?.marshaller())
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (me != other.me) return false
            return true
        }

        override fun hashCode(): Int {
            return me?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(" +
                "me=${me})"
        }

        companion object {
            /**
             * This one field is the only top-level field the query selects.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            /**
             * The entry point that responseFieldMapper calls. Every nested parse starts from here.
             */
            fun parse(reader: ResponseReader): Data {
                val me: Me? = reader.readObject(FIELDS[0]) { reader: ResponseReader ->
                    Me.parse(reader)
                }
                return Data(
                    me = me
                )
            }
        }
    }

    companion object {
        /**
         * Returned as it is by operationId().
         */
        private const val OPERATION_ID =
                "0642ad42766904c7127823c144e70fed470e3ed4e9dbc7182d6bd99b2bc5afea"

        /**
         * Minified once, when the companion object is initialised. ${'$'} writes a literal dollar
         * sign, because a bare $ would start a Kotlin string template. trimMargin removes the "|"
         * margins. Each selection, including __typename at every level, must match the FIELDS
         * arrays that parse the reply.
         */
        private val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
              |query CalendarEventsQuery(${'$'}dateFrom: Date!, ${'$'}dateTo: Date!) {
              |  me {
              |    __typename
              |    videoWorkout {
              |      __typename
              |      workoutsCalendar(dateFrom: ${'$'}dateFrom, dateTo: ${'$'}dateTo) {
              |        __typename
              |        workoutDate
              |        status
              |        program {
              |          __typename
              |          id
              |          name
              |        }
              |        workout {
              |          __typename
              |          id
              |          name
              |        }
              |        exerciseCount
              |        workoutTime
              |        energyExpenditure
              |      }
              |    }
              |  }
              |}
              """.trimMargin()
        )

        /**
         * A single shared object whose name() returns the operation name. The query's name()
         * method hands it out.
         */
        private val OPERATION_NAME = object : OperationName {
            override fun name(): String = "CalendarEventsQuery"
        }
    }
}
